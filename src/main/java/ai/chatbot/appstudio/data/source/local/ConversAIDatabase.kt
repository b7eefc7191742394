/*
 * Room database at schema version 1 that holds three entity tables and exposes their single DAO.
 */
package ai.chatbot.appstudio.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Conversation::class, ChatHistory::class, ChatHistoryItem::class],version = 1, exportSchema = true)
abstract class ConversAIDatabase : RoomDatabase(){
    abstract fun conversAIDao(): ConversAIDao
}
