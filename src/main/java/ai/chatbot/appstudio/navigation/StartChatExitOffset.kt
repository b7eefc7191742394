/*
 * Negates the width, so start chat leaves toward the left edge.
 */
package ai.chatbot.appstudio.navigation

class StartChatExitOffset() : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
