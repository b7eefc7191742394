/*
 * Click handler used as a plain () -> Unit that reads the current Compose state on each tap and
 * buys the selected product id.
 */
package ai.chatbot.appstudio.ui.upgrade

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class BuyClick(
    private val purchaseHelper: PurchaseHelper,
    private val buyEnabled: State<Boolean>,
    private val isLoading: State<Boolean>,
    private val selectedPrice: State<String>,
    private val selectedProductId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // If any check fails, for example while isLoading is true, the tap does nothing.
        if (buyEnabled.value && !isLoading.value && selectedPrice.value.isNotBlank()) {
            purchaseHelper.makePurchase(selectedProductId.value)
        }
    }
}
