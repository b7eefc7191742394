/*
 * Conversation record; its defaults give a random UUID id and the current time.
 */
package ai.chatbot.appstudio.data.model

import java.util.Date
import java.util.UUID

data class ConversationModel(
    val id: String = UUID.randomUUID().toString(),
    val title: String = "",
    val createdAt: Date = Date()
)
