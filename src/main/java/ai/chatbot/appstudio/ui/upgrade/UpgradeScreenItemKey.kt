/*
 * Adapts a per-item key function to an index by passing items[index] to key.
 */
package ai.chatbot.appstudio.ui.upgrade

class UpgradeScreenItemKey(
  private val key: (item: Any?) -> Any,
  private val items: List<Any?>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
