package ai.chatbot.appstudio.ui.history

/**
 * Maps an item index to the content type of the item at that index.
 */
class HistoryItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items; equal results let rows reuse compositions.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
