/*
 * Records the pro-version flag by passing it straight to PreferenceRepository.setProVersion; no
 * purchase check happens in this class.
 */
package ai.chatbot.appstudio.domain.use_case.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class SetProVersionUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(isProVersion: Boolean) {
        preferenceRepository.setProVersion(isProVersion)
    }
}
