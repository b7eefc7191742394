/*
 * Reads the stored free-message count from PreferenceRepository and returns it unchanged,
 * synchronously, with no added logic.
 */
package ai.chatbot.appstudio.domain.use_case.message

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class GetFreeMessageCountUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): Int {
        return preferenceRepository.getFreeMessageCount()
    }
}
