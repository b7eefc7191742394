/*
 * Stores one chat message by handing it unchanged to the injected MessageRepository, suspending
 * until the repository's addMessage returns.
 */
package ai.chatbot.appstudio.domain.use_case.message

import ai.chatbot.appstudio.data.model.MessageModel
import ai.chatbot.appstudio.domain.repository.MessageRepository
import javax.inject.Inject

class CreateMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository
) {
    suspend operator fun invoke(message: MessageModel) {
        messageRepository.addMessage(message)
    }
}
