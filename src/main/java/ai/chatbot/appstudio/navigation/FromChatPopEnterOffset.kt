/*
 * Puts the start one full width left, so 1080 becomes -1080.
 */
package ai.chatbot.appstudio.navigation

internal object FromChatPopEnterOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = -fullWidth
}
