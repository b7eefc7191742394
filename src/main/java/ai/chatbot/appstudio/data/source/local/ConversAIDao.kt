/*
 * Room queries for the Conversation and ChatHistory tables. The two tables are linked only through
 * conversationId, with no cascade, so each delete touches one table.
 */
package ai.chatbot.appstudio.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Blocking calls; the repositories run them on Dispatchers.IO. */
@Dao
interface ConversAIDao {
    @Query("SELECT * FROM Conversation ORDER BY createdAt DESC")
    fun getConversations(): List<Conversation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addConversation(conversation: Conversation)

    @Query("DELETE FROM Conversation WHERE id = :conversationId")
    fun deleteConversation(conversationId: String)

    @Query("DELETE FROM Conversation")
    fun deleteAllConversation()

    /**
     * rowid breaks ties between messages created in the same millisecond. A REPLACE deletes and
     * reinserts the row, so a replaced message gets a new rowid and moves last among its ties.
     */
    @Query("SELECT * FROM ChatHistory WHERE conversationId = :conversationId ORDER BY createdAt, rowid")
    fun getMessages(conversationId: String): List<ChatHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMessage(message: ChatHistory)

    @Query("DELETE FROM ChatHistory WHERE conversationId = :conversationId")
    fun deleteMessages(conversationId: String)

    @Query("DELETE FROM ChatHistory")
    fun deleteAllMessages()
}
