/*
 * Turns a per-item content-type function into a lookup by index into items; an out-of-range index
 * throws.
 */
package ai.chatbot.appstudio.ui.upgrade

class UpgradeScreenItemContentType(
  private val contentType: (item: Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
