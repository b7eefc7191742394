/*
 * Loads the messages of one conversation, chosen by its id, by suspending on
 * MessageRepository.getMessages and returning that list unchanged.
 */
package ai.chatbot.appstudio.domain.use_case.message

import ai.chatbot.appstudio.data.model.MessageModel
import ai.chatbot.appstudio.domain.repository.MessageRepository
import javax.inject.Inject

class GetMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository
) {
    suspend operator fun invoke(conversationId: String): List<MessageModel> {
        return messageRepository.getMessages(conversationId)
    }
}
