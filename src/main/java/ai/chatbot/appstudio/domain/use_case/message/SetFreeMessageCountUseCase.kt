/*
 * Writes a new free-message count through PreferenceRepository.setFreeMessageCount, passing the
 * given number on exactly as received, synchronously.
 */
package ai.chatbot.appstudio.domain.use_case.message

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class SetFreeMessageCountUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(count: Int) {
        preferenceRepository.setFreeMessageCount(count)
    }
}
