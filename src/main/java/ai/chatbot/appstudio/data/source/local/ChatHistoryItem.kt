package ai.chatbot.appstudio.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Declared by [ConversAIDatabase]; messages are stored as [ChatHistory] rows, so nothing uses it. */
@Entity
data class ChatHistoryItem(@PrimaryKey val id: String)
