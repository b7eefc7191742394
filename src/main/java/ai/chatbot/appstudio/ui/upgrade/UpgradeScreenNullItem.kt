/*
 * A single shared function that ignores its argument and always returns null.
 */
package ai.chatbot.appstudio.ui.upgrade

object UpgradeScreenNullItem: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
