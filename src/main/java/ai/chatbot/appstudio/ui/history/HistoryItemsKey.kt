package ai.chatbot.appstudio.ui.history

/**
 * Maps an item index to the key of the item at that index.
 */
class HistoryItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; the key must be unique and stable.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
