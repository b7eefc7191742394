/*
 * Returns its input unchanged, so 1080 stays 1080; a positive slide offset starts off the right
 * edge.
 */
package ai.chatbot.appstudio.navigation

internal object IdentityOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = fullWidth
}
