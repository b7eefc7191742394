/*
 * Returns the full width, starting the start chat screen off the right edge.
 */
package ai.chatbot.appstudio.navigation

class StartChatEnterOffset() : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
