/*
 * Stores the first-time flag through PreferenceRepository.setFirstTime; the given true or false
 * goes through unchanged and synchronously.
 */
package ai.chatbot.appstudio.domain.use_case.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class SetFirstTimeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(isFirstTime: Boolean) {
        preferenceRepository.setFirstTime(isFirstTime)
    }
}
