/*
 * Returns the stored dark-mode flag by reading it from PreferenceRepository; the call is
 * synchronous and adds nothing.
 */
package ai.chatbot.appstudio.domain.use_case.profile

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class GetDarkModeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.getDarkMode()
    }
}
