/*
 * Adds a conversation through ConversationRepository. The operator invoke lets callers write
 * useCase(conversation), and it returns whatever addConversation returns.
 */
package ai.chatbot.appstudio.domain.use_case.conversation

import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.domain.repository.ConversationRepository
import javax.inject.Inject

class CreateConversationUseCase @Inject constructor(private val conversationRepository: ConversationRepository){
    suspend operator fun invoke(conversation: ConversationModel) = conversationRepository.addConversation(conversation)
}
