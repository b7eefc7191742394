/*
 * Building blocks of the upgrade screen: a product record, a fixed feature list, a message for
 * when no products exist, and the buy button. PurchaseButtons gives BuyClick State holders instead
 * of plain values. Because those holders are refreshed on every recomposition, a handler that
 * keeps them reads the current enabled flag, loading flag, price and product at tap time, not the
 * values from the first composition.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Texts are string resource ids resolved at display time; isOneTime defaults to false, so only
 * options that set it are treated as one-time.
 */
data class ProductOption(
    val id: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val badgeRes: Int,
    val isPopular: Boolean,
    val isOneTime: Boolean = false
)

/** What the pro version brings. */
@Composable
fun FeatureList() {
    /**
     * Rows appear in this fixed order, each showing one string resource.
     */
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
        FeatureRow(R.string.unlimited_messages)
        FeatureRow(R.string.remove_ads)
        FeatureRow(R.string.cancel_anytime)
    }
}

@Composable
fun NoProductsMessage() {
    // Surface colour at 0.7 alpha, the same muted tone used for the secondary texts on the upgrade
    // screens.
    Text(
        text = stringResource(R.string.purchase_not_available),
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colors.surface.copy(alpha = 0.7f),
        textAlign = TextAlign.Center,
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily = urbanist)
    )
}

/** The buy button for the selected product, shimmering; BuyClick starts the purchase only when it may. */
@Composable
fun PurchaseButtons(
    shimmerTheme: ShimmerTheme,
    isLoading: Boolean,
    buyEnabled: Boolean,
    selectedPrice: String,
    purchaseHelper: PurchaseHelper,
    selectedProductId: String
) {
    // rememberUpdatedState keeps one State per call site and sets its value on each recomposition.
    // The product id gets the same behaviour from remember plus apply, which writes the new id
    // into the remembered state every time.
    val onBuy = BuyClick(
        purchaseHelper,
        rememberUpdatedState(buyEnabled),
        rememberUpdatedState(isLoading),
        rememberUpdatedState(selectedPrice),
        remember { mutableStateOf(selectedProductId) }.apply { value = selectedProductId }
    )
    // Padding comes first, so the 16dp margin lies outside both the tap area and the fill.
    // buyEnabled only dims the fill to half alpha here; the tap still reaches onBuy, which is
    // given the flag.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(60.dp)
            .bounceClick(onBuy)
            .background(if (buyEnabled) green else green.copy(alpha = 0.5f), RoundedCornerShape(90.dp))
            .shimmer(rememberShimmer(ShimmerBounds.View, shimmerTheme)),
        contentAlignment = Alignment.Center
    ) {
        // While loading, a spinner replaces the label inside the same 60dp box, so the button
        // keeps its size.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = white, strokeWidth = 2.dp)
        } else {
            // Label plus a space plus the price; an empty price leaves just the label and a
            // trailing space.
            Text(
                text = stringResource(R.string.purchase_now) + " " + selectedPrice,
                color = white,
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist)
            )
        }
    }
}
