package ai.chatbot.appstudio.data.model

import java.util.Date
import java.util.UUID

/**
 * One question/answer exchange of a conversation; the thinking fields are display state and are
 * not stored.
 */
data class MessageModel(
    val id: String = UUID.randomUUID().toString(),
    val conversationId: String = "",
    val question: String = "",
    val answer: String = "",
    val createdAt: Date = Date(),
    val isThinkingExpanded: Boolean = false,
    val thinkingResponse: String = ""
)
