/*
 * Returns the full width, so the revealed screen starts one width to the right.
 */
package ai.chatbot.appstudio.navigation

class ChatPopEnterOffset() : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
