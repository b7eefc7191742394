/*
 * Yields a positive full-width offset, placing the entering screen one width rightward.
 */
package ai.chatbot.appstudio.navigation

class ChatEnterFromStartChatOffset() : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
