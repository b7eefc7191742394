/*
 * Declares suspending message storage keyed by conversation id: read, add, or delete a
 * conversation's messages.
 */
package ai.chatbot.appstudio.domain.repository

import ai.chatbot.appstudio.data.model.MessageModel

interface MessageRepository {
    suspend fun getMessages(conversationId: String): List<MessageModel>
    suspend fun addMessage(message: MessageModel)
    suspend fun deleteMessages(conversationId: String)
}
