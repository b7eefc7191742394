/*
 * Compose UI for the upgrade screen, where the user picks a product and buys it. PurchaseHelper
 * supplies prices, the selected price, purchase status, loading flags and whether buying is
 * enabled as streams; UpgradeScreen collects them as state and shows only the built-in product
 * options that have a price entry. The chosen product id is kept both in local state (for
 * highlighting cards) and in the helper through selectProduct, and both are updated together on
 * each click or fallback selection. When purchased turns true, the screen marks the pro version in
 * the view model, shows a toast and navigates back. ProductOptionCard draws one option, and
 * FeatureRow draws one checked feature line.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valentinilk.shimmer.defaultShimmerTheme
import com.yagmurerdogan.toasticlib.Toastic

/**
 * Builds the whole upgrade list. navigateToBack defaults to a no-op, so without it the back
 * button, the system back gesture and a successful purchase all leave the screen where it is.
 */
@Composable
fun UpgradeScreen(
    purchaseHelper: PurchaseHelper,
    navigateToBack: () -> Unit = {},
    viewModel: UpgradeViewModel = hiltViewModel(),
) {
    // Each helper stream is collected as state, so a change in prices, selection or purchase
    // status recomposes the screen.
    val productPrices by purchaseHelper.productPrices.collectAsState()
    val selectedPrice by purchaseHelper.selectedPrice.collectAsState()
    val purchased by purchaseHelper.purchased.collectAsState()
    val buyEnabled by purchaseHelper.buyEnabled.collectAsState()

    // productsLoaded gates both the fallback selection below and the purchase buttons, so neither
    // acts on a price map that is still filling. isLoading is only passed on to PurchaseButtons.
    val isLoading by purchaseHelper.isLoading.collectAsState()
    val productsLoaded by purchaseHelper.productsLoaded.collectAsState()

    val context = LocalContext.current

    // Starts on the one-time product, but the helper is not told of this initial id here. It
    // learns the selection only from a card click or from the fallback effect below.
    var selectedProductId by remember { mutableStateOf("appstudio_onetime") }

    // All product options offered on the upgrade screen
    val productOptions = listOf(
        ProductOption(
            id = "appstudio_onetime",
            titleRes = R.string.one_time_payment,
            descriptionRes = R.string.pay_once_free_forever,
            badgeRes = R.string.save_85,
            isPopular = false,
            isOneTime = true
        ),
        ProductOption(
            id = "appstudio_weekly",
            titleRes = R.string.weekly_subscription,
            descriptionRes = R.string.weekly_description,
            badgeRes = R.string.best_value,
            isPopular = false
        ),
        ProductOption(
            id = "appstudio_monthly",
            titleRes = R.string.monthly_subscription,
            descriptionRes = R.string.monthly_description,
            badgeRes = R.string.most_popular,
            isPopular = true
        ),
        ProductOption(
            id = "appstudio_yearly",
            titleRes = R.string.yearly_subscription,
            descriptionRes = R.string.yearly_description,
            badgeRes = R.string.best_value,
            isPopular = false
        )
    )

    // Filter products that are actually available
    val availableProductOptions = productOptions.filter { productPrices.containsKey(it.id) }

    // If the selected product is not available, select the first available one
    LaunchedEffect(availableProductOptions, productsLoaded) {
        // Runs again when the filtered list or the loaded flag changes. For example, if the prices
        // hold only weekly and monthly, the filtered list is [weekly, monthly].
        // "appstudio_onetime" is not in it, so weekly becomes selected. If nothing is available,
        // the selection is left unchanged.
        if (productsLoaded && availableProductOptions.isNotEmpty() &&
            !availableProductOptions.any { it.id == selectedProductId }
        ) {

            // The isNotEmpty check above means this is never null. It is the first option in
            // declaration order, not the cheapest.
            val defaultProduct = availableProductOptions.firstOrNull()

            defaultProduct?.let {
                selectedProductId = it.id
                // Local and helper selection are set together, so the highlighted card matches the
                // price and product the helper will buy.
                purchaseHelper.selectProduct(it.id)

            }
        }
    }

    // Keyed on purchased, so the success path runs once each time the flag changes to true, and
    // not on every recomposition.
    LaunchedEffect(purchased) {
        if (purchased) {
            // Handle purchase success
            viewModel.setProVersion(true)
            Toastic.toastic(
                context = context, message = context.resources.getString(R.string.welcome_to_pro_version), duration = 1,
                type = 1, isIconVisible = true
            ).show()
            // The toast was created from the activity context, so it stays visible after the
            // screen is left.
            navigateToBack()
        }
    }

    // Error handling for failed purchases
    var showErrorToast by remember { mutableStateOf(false) }

    // The header's error callback sets this flag. The toast is shown from the composition, and the
    // flag is reset at once. The recomposition that follows sees false, so each error shows one
    // toast.
    if (showErrorToast) {
        Toastic.toastic(
            context = context,
            message = context.resources.getString(R.string.pro_version_not_purchased),
            duration = 1,
            type = 3,
            isIconVisible = true
        ).show()

        showErrorToast = false
    }

    // Routes the system back gesture to the same callback used by the header and footer.
    BackHandler {
        navigateToBack()
    }

    // Describes a shimmer that repeats forever: a 1000 ms linear sweep with an 800 ms delay before
    // each pass. It draws a red band between two fully transparent whites, 150 dp wide and tilted
    // 25 degrees, blended with Screen. Only PurchaseButtons receives it.
    val shimmerTheme = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 800,
                easing = LinearEasing
            ),
        ),
        blendMode = BlendMode.Screen,
        shaderColors = listOf(
            Color.White.copy(alpha = 0f),
            Color.Red.copy(alpha = 1f),
            Color.White.copy(alpha = 0f),
        ),
        shaderColorStops = null,
        shimmerWidth = 150.dp,
        rotation = 25f
    )

    // Items appear in a fixed order: header, title, features, then either the product cards or a
    // no-products message, then the purchase buttons if allowed, and finally the footer.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .background(MaterialTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            UpgradeHeader(
                navigateToBack = navigateToBack,
                purchaseHelper = purchaseHelper,
                onErrorToast = { showErrorToast = true }
            )
        }

        item {
            // The title receives the filtered list and the loaded flag, so what it shows can track
            // availability.
            UpgradeTitle(availableProductOptions, productsLoaded)
        }


        // Features
        item {
            FeatureList()
        }

        // Product options
        if (availableProductOptions.isNotEmpty()) {
            // Each card maps its id to a price. The list was filtered with containsKey, so the
            // Elvis fallback only matters if the map changes between the filter and this lookup.
            // An empty string, from there or stored as a value, shows the placeholder instead of a
            // price.
            items(availableProductOptions) { option ->
                val price = productPrices[option.id] ?: ""
                ProductOptionCard(
                    option = option,
                    price = price,
                    isSelected = selectedProductId == option.id,
                    isPriceLoaded = price.isNotEmpty(),
                    onClick = {
                        selectedProductId = option.id
                        purchaseHelper.selectProduct(option.id)
                    }
                )
            }
        } else {

            // This also shows before any prices arrive, because the filtered list is empty until
            // the map has entries.
            item {
                NoProductsMessage()
            }

        }
        // Purchase buttons section
        if (productsLoaded && availableProductOptions.isNotEmpty()) {
            // The buttons need at least one priced option and a completed load, so they never
            // appear while the selection could still be moved by the fallback effect.
            item {
                PurchaseButtons(
                    shimmerTheme = shimmerTheme,
                    isLoading =isLoading,
                    buyEnabled = buyEnabled,
                    selectedPrice = selectedPrice,
                    purchaseHelper = purchaseHelper,
                    selectedProductId = selectedProductId
                )
            }
        }

        item {
            UpgradeFooter(navigateToBack)
        }
    }
}

/**
 * Draws one selectable product card: an optional badge, title, description, the price or a
 * placeholder box, and a note for one-time products. The whole card is clickable.
 */
@Composable
fun ProductOptionCard(
    option: ProductOption,
    price: String,
    isSelected: Boolean,
    isPriceLoaded: Boolean,
    onClick: () -> Unit
) {
    // A selected card gets an 80% alpha background and a 3 dp green border. An unselected card
    // keeps a full onSecondary background and a 1 dp transparent border, so only the selected card
    // shows an outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                if (isSelected) MaterialTheme.colors.onSecondary.copy(alpha = 0.8f)
                else MaterialTheme.colors.onSecondary,
                RoundedCornerShape(16.dp)
            )
            .border(
                width = if (isSelected) 3.dp else 1.dp,
                color = if (isSelected) green else Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onClick() }
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Badge
            if (option.badgeRes != 0) {
                // A badgeRes of 0 means no badge. When present, the badge sits at the card's end
                // edge, green for the popular option and the primary color otherwise.
                Box(
                    modifier = Modifier
                        .align(Alignment.End)
                        .background(
                            if (option.isPopular) green else MaterialTheme.colors.primary,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = stringResource(option.badgeRes),
                        color = Color.White,
                        style = TextStyle(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = urbanist,
                            fontSize = 12.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Title
            Text(
                text = stringResource(option.titleRes),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = urbanist,
                    fontSize = 18.sp
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Description
            Text(
                text = stringResource(option.descriptionRes),
                color = MaterialTheme.colors.surface.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontFamily = urbanist,
                    fontSize = 14.sp
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Price
            if (isPriceLoaded) {
                // Shown only when the caller reports a loaded price. The caller passes
                // price.isNotEmpty(), so this text is never empty.
                Text(
                    text = price,
                    color = MaterialTheme.colors.surface,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontFamily = urbanist,
                        fontSize = 20.sp
                    )
                )
            } else {
                // Placeholder while the price is loading
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(20.dp)
                        .background(
                            MaterialTheme.colors.surface.copy(alpha = 0.2f),
                            RoundedCornerShape(4.dp)
                        )
                )
            }

            // One-time products note that no subscription is involved
            if (option.isOneTime) {
                // Appears under the price only for options flagged isOneTime. In the screen's list
                // that is just the one-time product.
                Text(
                    text = stringResource(R.string.no_subscription),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.5f),
                    style = TextStyle(
                        fontWeight = FontWeight.Medium,
                        fontFamily = urbanist,
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}

/**
 * Draws one feature line: a check icon in a round tinted badge, followed by the feature text from
 * a string resource.
 */
@Composable
fun FeatureRow(featureResId: Int) {
    Row(
        modifier = Modifier.padding(bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description. The background is drawn at the
        // full 20 dp before the 5 dp padding is applied, so the check mark itself is 10 dp,
        // centered in the circle. A 90 dp corner radius on a 20 dp box makes the badge fully
        // round.
        Icon(
            painter = painterResource(R.drawable.done),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .background(greenShadow, RoundedCornerShape(90.dp))
                .padding(5.dp),
            tint = MaterialTheme.colors.primary
        )

        Text(
            text = stringResource(featureResId),
            modifier = Modifier.padding(start = 10.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.surface,
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontFamily = urbanist,
                fontSize = 15.sp,
                lineHeight = 25.sp
            )
        )
    }
}
