/*
 * The exit offset is the negated width, so a 1080-pixel screen leaves to -1080, moving left.
 */
package ai.chatbot.appstudio.navigation

internal object ToLanguagesExitOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = -fullWidth
}
