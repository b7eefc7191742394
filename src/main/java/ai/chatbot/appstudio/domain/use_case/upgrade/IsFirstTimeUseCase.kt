/*
 * Reports whether the first-time flag is set by returning PreferenceRepository.isFirstTime
 * directly, with no further logic.
 */
package ai.chatbot.appstudio.domain.use_case.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class IsFirstTimeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.isFirstTime()
    }
}
