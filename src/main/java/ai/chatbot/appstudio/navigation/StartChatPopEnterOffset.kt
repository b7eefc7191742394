/*
 * Returns minus the width, so the returning screen enters from the left.
 */
package ai.chatbot.appstudio.navigation

class StartChatPopEnterOffset() : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
