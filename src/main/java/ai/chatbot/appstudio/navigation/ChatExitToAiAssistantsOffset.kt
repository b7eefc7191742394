/*
 * Returns the negated width, so the exit slides one width to the left.
 */
package ai.chatbot.appstudio.navigation

class ChatExitToAiAssistantsOffset() : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
