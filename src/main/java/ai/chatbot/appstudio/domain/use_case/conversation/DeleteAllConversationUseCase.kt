/*
 * Removes every conversation via ConversationRepository.deleteAllConversation. invoke takes no
 * arguments and suspends until that call finishes.
 */
package ai.chatbot.appstudio.domain.use_case.conversation

import ai.chatbot.appstudio.domain.repository.ConversationRepository
import javax.inject.Inject

class DeleteAllConversationUseCase @Inject constructor(private val conversationRepository: ConversationRepository) {
    suspend operator fun invoke() {
        conversationRepository.deleteAllConversation()
    }
}
