package ai.chatbot.appstudio.navigation

/**
 * Negated width: a tab reached from Settings enters from the left edge.
 */
object SettingsEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
