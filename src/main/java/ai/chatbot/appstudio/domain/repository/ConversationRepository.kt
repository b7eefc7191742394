/*
 * Declares suspending storage operations for conversations: list all, add one, delete one by id,
 * or delete every conversation.
 */
package ai.chatbot.appstudio.domain.repository

import ai.chatbot.appstudio.data.model.ConversationModel

interface ConversationRepository {
    suspend fun getConversations(): List<ConversationModel>
    suspend fun addConversation(conversation: ConversationModel)
    suspend fun deleteConversation(conversationId: String)
    suspend fun deleteAllConversation()
}
