package ai.chatbot.appstudio.ui.history

/**
 * Default content type for items: none.
 */
object HistoryItemsDefaultKey : (Any?) -> Any? {
    /**
     * Returning null puts every item under one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
