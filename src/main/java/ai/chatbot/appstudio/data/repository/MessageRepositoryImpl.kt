/*
 * Maps MessageModel to ChatHistory rows and back, running each DAO call on Dispatchers.IO. The
 * thinking fields are dropped on save and come back as their defaults on load.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.data.model.MessageModel
import ai.chatbot.appstudio.data.source.local.ConversAIDao
import ai.chatbot.appstudio.data.source.local.toEntity
import ai.chatbot.appstudio.data.source.local.toModel
import ai.chatbot.appstudio.domain.repository.MessageRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Messages in Room, oldest first; adding a message with an existing id replaces it. */
class MessageRepositoryImpl @Inject constructor(
    private val conversAIDao: ConversAIDao
) : MessageRepository {
    override suspend fun getMessages(conversationId: String): List<MessageModel> = withContext(Dispatchers.IO) {
        conversAIDao.getMessages(conversationId).map { it.toModel() }
    }

    /**
     * Saving the same id again, for example after the answer grows, overwrites that row instead of
     * adding a new one.
     */
    override suspend fun addMessage(message: MessageModel) = withContext(Dispatchers.IO) {
        conversAIDao.addMessage(message.toEntity())
    }

    /**
     * Leaves the Conversation row in place.
     */
    override suspend fun deleteMessages(conversationId: String) = withContext(Dispatchers.IO) {
        conversAIDao.deleteMessages(conversationId)
    }
}
