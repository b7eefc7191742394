/*
 * Maps a width to its negative, so 300 becomes -300.
 */
package ai.chatbot.appstudio.navigation

object NegateOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
