/*
 * Maps between ConversationModel and the Conversation row, and runs each DAO call on
 * Dispatchers.IO so callers can use it from the main thread.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.data.source.local.ConversAIDao
import ai.chatbot.appstudio.data.source.local.toEntity
import ai.chatbot.appstudio.data.source.local.toModel
import ai.chatbot.appstudio.domain.repository.ConversationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Conversations in Room, newest first. */
class ConversationRepositoryImpl @Inject constructor(
    private val conversAIDao: ConversAIDao
) : ConversationRepository {
    /**
     * The order comes from the DAO query, newest createdAt first.
     */
    override suspend fun getConversations(): List<ConversationModel> = withContext(Dispatchers.IO) {
        conversAIDao.getConversations().map { it.toModel() }
    }

    /**
     * A row with the same id is replaced, so saving a renamed conversation overwrites both its
     * title and createdAt.
     */
    override suspend fun addConversation(conversation: ConversationModel) = withContext(Dispatchers.IO) {
        conversAIDao.addConversation(conversation.toEntity())
    }

    /**
     * Removes only the conversation row; its ChatHistory rows stay until deleteMessages runs for
     * the same id.
     */
    override suspend fun deleteConversation(conversationId: String) = withContext(Dispatchers.IO) {
        conversAIDao.deleteConversation(conversationId)
    }

    /** Also deletes every message, since no other call can reach them afterwards. */
    override suspend fun deleteAllConversation() = withContext(Dispatchers.IO) {
        conversAIDao.deleteAllConversation()
        conversAIDao.deleteAllMessages()
    }
}
