/*
 * The pop-back start offset is the negated width, so 1080 starts at -1080, off the left edge.
 */
package ai.chatbot.appstudio.navigation

internal object FromLanguagesPopEnterOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = -fullWidth
}
