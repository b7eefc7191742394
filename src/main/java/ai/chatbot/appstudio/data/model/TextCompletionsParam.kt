package ai.chatbot.appstudio.data.model

/**
 * A chat-completions request: [promptText], when not empty, goes first as the system message.
 */
data class TextCompletionsParam(
    val messagesTurbo: List<MessageTurn>,
    val promptText: String = "",
    val model: String = "gpt-3.5-turbo"
)

/** One chat message; role is "user", "assistant" or "system". */
data class MessageTurn(val role: String, val content: String)
