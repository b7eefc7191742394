/*
 * Deletes the conversation with the given id through ConversationRepository. The id is passed on
 * unchanged, and nothing is returned.
 */
package ai.chatbot.appstudio.domain.use_case.conversation

import ai.chatbot.appstudio.domain.repository.ConversationRepository
import javax.inject.Inject

class DeleteConversationUseCase @Inject constructor(private val conversationRepository: ConversationRepository){
    suspend operator fun invoke(conversationId: String) {
        conversationRepository.deleteConversation(conversationId)
    }
}
