package ai.chatbot.appstudio.data.source.local

import ai.chatbot.appstudio.data.model.MessageModel
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A message row: one question/answer pair of a conversation; createdAt is in epoch milliseconds. */
@Entity
data class ChatHistory(
    @PrimaryKey val id: String,
    val conversationId: String,
    val question: String,
    val answer: String,
    val createdAt: Long
)

fun ChatHistory.toModel() = MessageModel(id, conversationId, question, answer, Date(createdAt))

fun MessageModel.toEntity() = ChatHistory(id, conversationId, question, answer, createdAt.time)
