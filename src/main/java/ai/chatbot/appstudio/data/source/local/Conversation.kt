/*
 * Room row for a conversation, converted to and from ConversationModel through epoch milliseconds.
 */
package ai.chatbot.appstudio.data.source.local

import ai.chatbot.appstudio.data.model.ConversationModel
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A conversation row; createdAt is in epoch milliseconds. */
@Entity
data class Conversation(@PrimaryKey val id: String, val title: String, val createdAt: Long)

/**
 * Date keeps the millisecond value unchanged, so a round trip loses nothing.
 */
fun Conversation.toModel() = ConversationModel(id, title, Date(createdAt))

fun ConversationModel.toEntity() = Conversation(id, title, createdAt.time)
