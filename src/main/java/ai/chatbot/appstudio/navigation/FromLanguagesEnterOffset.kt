/*
 * The start offset is the full width, so a 1080-pixel screen enters from the right edge.
 */
package ai.chatbot.appstudio.navigation

internal object FromLanguagesEnterOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = fullWidth
}
