/*
 * Click handler for one plan option that stores its id as the shared selection, then passes the
 * same id to purchaseHelper.
 */
package ai.chatbot.appstudio.ui.upgrade

import androidx.compose.runtime.MutableState

private class ProductOptionClick(
    private val option: ProductOption,
    private val purchaseHelper: PurchaseHelper,
    private val selectedProductId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedProductId.value = option.id
        purchaseHelper.selectProduct(option.id)
    }
}
