/*
 * Returns the list from ConversationRepository.getConversations as is, so callers can write
 * useCase() inside a coroutine.
 */
package ai.chatbot.appstudio.domain.use_case.conversation

import ai.chatbot.appstudio.domain.repository.ConversationRepository
import javax.inject.Inject

class GetConversationsUseCase @Inject constructor(private val conversationRepository: ConversationRepository){
    suspend operator fun invoke() = conversationRepository.getConversations()
}
