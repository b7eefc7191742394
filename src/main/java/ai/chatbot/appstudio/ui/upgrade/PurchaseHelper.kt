/*
 * Wraps the Play Billing client for one lifetime in-app product and three subscriptions, exposes
 * purchase and loading state to the UI as StateFlows, and mirrors entitlement into
 * PreferenceRepository. billingSetup must run first: it creates the client, and when the
 * connection succeeds it checks owned purchases and queries product details. Those details fill
 * the price flow and the details map that selectProduct and makePurchase read. A launched purchase
 * comes back through purchasesUpdatedListener into completePurchase, which acknowledges it and
 * records the entitlement. The restore and refresh methods query owned purchases again, always
 * checking the one-time product before subscriptions, and each subscription's expiry is computed
 * locally from its product period.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Activity serves both as the billing client's context and as the host for the purchase
 * screen. Being a data class, its equality and copy cover only the two constructor values, never
 * the billing state held in the body.
 */
data class PurchaseHelper(val activity: Activity, private val preferenceRepository: PreferenceRepository) {

    /**
     * Assigned only in billingSetup, so calling any query, purchase or restore method before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Used only by completePurchase, which moves its purchase handling onto an IO worker thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    // State tracking
    private val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * Maps product id to the store's formatted price. Each query callback copies the current map,
     * adds its entries and publishes the copy, so collectors see a new map instance rather than an
     * in-place change. Only products that have a non-blank price get an entry here and in
     * productDetailsMap.
     */
    private val _productPrices = MutableStateFlow<Map<String, String>>(emptyMap())
    val productPrices: StateFlow<Map<String, String>> = _productPrices.asStateFlow()

    /**
     * Stays empty until selectProduct succeeds for a product whose details were loaded.
     */
    private val _selectedPrice = MutableStateFlow<String>("")
    val selectedPrice: StateFlow<String> = _selectedPrice.asStateFlow()

    /**
     * Set true after a purchase is handled or restored, and false only when a check finds neither
     * a lifetime purchase nor an active subscription.
     */
    private val _purchased = MutableStateFlow<Boolean>(false)
    val purchased: StateFlow<Boolean> = _purchased.asStateFlow()

    /**
     * True from makePurchase until the listener, the acknowledgement callback or a launch failure
     * resets it.
     */
    private val _isLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Turned on only in checkAllProductsLoaded and turned off when the connection fails.
     */
    private val _buyEnabled = MutableStateFlow<Boolean>(false)
    val buyEnabled: StateFlow<Boolean> = _buyEnabled.asStateFlow()

    private val _statusText = MutableStateFlow<String>("Initializing...")
    val statusText: StateFlow<String> = _statusText.asStateFlow()

    /**
     * Becomes true only when all four expected product ids have a price. It is never reset in this
     * class.
     */
    private val _productsLoaded = MutableStateFlow(false)
    val productsLoaded: StateFlow<Boolean> = _productsLoaded.asStateFlow()

    /**
     * makePurchase falls back to this id when called without an argument. selectProduct changes it
     * only for ids present in productDetailsMap.
     */
    private var selectedProductId: String = "appstudio_onetime" // Default selected product

    /**
     * Receives the outcome of every billing flow started by makePurchase.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.d("PurchaseHelper", "=== PurchasesUpdatedListener called ===")
        Log.d("PurchaseHelper", "Response code: ${billingResult.responseCode}")

        when {
            // Each purchase is handed to completePurchase, which works asynchronously, so
            // isLoading stays true here until the acknowledgement result arrives.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    Log.d("PurchaseHelper", "Processing purchase: ${purchase.products}")
                    completePurchase(purchase)
                }
            }

            // Cancelling clears the loading state without touching stored entitlement.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                _statusText.value = "Purchase Canceled"
                _isLoading.value = false
            }

            else -> {
                // Any other outcome, including an OK code that comes with a null purchase list,
                // ends up here.
                _statusText.value = "Purchase Error: ${billingResult.responseCode}"
                _isLoading.value = false
                Log.e("PurchaseHelper", "Purchase error: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Must be called once before any other public method except checkPurchase. Calling it again
     * builds and connects a new client that replaces the previous reference.
     */
    fun billingSetup() {
        Log.d("PurchaseHelper", "=== Starting billingSetup ===")

        // Enabling pending one-time purchases lets the store deliver purchases that are not yet
        // paid. They arrive with a non-PURCHASED state, and completePurchase reports them as not
        // completed.
        billingClient =
            BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
                .enableAutoServiceReconnection()
                .build()

        // The connection is asynchronous, so the queries below run only from this callback, after
        // the client is ready.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Both calls only start asynchronous queries, so their callbacks can finish in
                // either order. "First" refers just to the order in which they are issued.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    _statusText.value = "Billing Client Connected"
                    Log.d("PurchaseHelper", "Billing client connected successfully!")

                    // Check existing purchases first
                    checkExistingPurchases()

                    // Query all products
                    queryAllProducts()
                } else {
                    // A failed connection leaves productsLoaded false and stored entitlement
                    // unchanged.
                    _statusText.value = "Billing Client Connection Failure: ${billingResult.responseCode}"
                    _buyEnabled.value = false
                }
            }

            // Only the status text changes here. buyEnabled and the loaded products keep their
            // last values.
            override fun onBillingServiceDisconnected() {
                _statusText.value = "Billing Client Connection Lost"
                Log.w("PurchaseHelper", "Billing service disconnected")
            }
        })
    }

    /**
     * The two queries are independent, and checkAllProductsLoaded runs after each one so that
     * whichever finishes second completes the loaded state.
     */
    private fun queryAllProducts() {
        Log.d("PurchaseHelper", "=== queryAllProducts called ===")

        // Query both one-time and subscription products
        queryOneTimeProducts()
        querySubscriptionProducts()
    }

    /**
     * Queries the single lifetime product as INAPP. Its price comes from
     * oneTimePurchaseOfferDetails, which subscription products do not use.
     */
    private fun queryOneTimeProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId("appstudio_onetime")
                .setProductType(BillingClient.ProductType.INAPP).build()
        )

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Starts from the prices already published, so entries added by the subscription
                // query are kept.
                val currentPrices = _productPrices.value.toMutableMap()

                for (productDetails in queryProductDetailsResult.productDetailsList) {
                    // A product with no one-time offer gets a blank price and is left out of both
                    // maps. That means it can never be selected or bought, and it keeps
                    // productsLoaded false.
                    val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                    if (price.isNotBlank()) {
                        currentPrices[productDetails.productId] = price
                        productDetailsMap[productDetails.productId] = productDetails
                        Log.d(
                            "PurchaseHelper",
                            "✅ Added one-time price for ${productDetails.productId}: $price"
                        )
                    }
                }

                _productPrices.value = currentPrices
                // Runs only when the query succeeds. After a failed query the loaded state waits
                // on a later successful one.
                checkAllProductsLoaded()
            } else {
                Log.e("PurchaseHelper", "❌ One-time query failed: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * The three subscription ids are queried together in one SUBS request.
     */
    private fun querySubscriptionProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId("appstudio_weekly")
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("appstudio_monthly")
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("appstudio_yearly")
                .setProductType(BillingClient.ProductType.SUBS).build())

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val currentPrices = _productPrices.value.toMutableMap()

                for (productDetail in queryProductDetailsResult.productDetailsList) {
                    // Uses the first pricing phase of the first offer. When that offer opens with
                    // a trial or introductory phase, the price shown is that phase's price, not
                    // the recurring one.
                    val offerDetails = productDetail.subscriptionOfferDetails
                    val price =
                        if (!offerDetails.isNullOrEmpty()) offerDetails.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
                        else ""

                    if (price.isNotBlank()) {
                        currentPrices[productDetail.productId] = price
                        productDetailsMap[productDetail.productId] = productDetail
                        Log.d(
                            "PurchaseHelper",
                            "✅ Added subscription price for ${productDetail.productId}: $price"
                        )
                    }
                }

                _productPrices.value = currentPrices
                checkAllProductsLoaded()
            } else {
                Log.e("PurchaseHelper", "❌ Subscription query failed: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Called after each product query. For example, if the one-time query returns first, prices
     * holds 1 of the 4 ids and nothing changes. When the subscription query then adds the other 3,
     * all 4 are present and buying is enabled. If any id lacks a price, this never fires.
     */
    private fun checkAllProductsLoaded() {
        val prices = _productPrices.value
        val expectedProducts = listOf(
            "appstudio_onetime",
            "appstudio_weekly",
            "appstudio_monthly",
            "appstudio_yearly"
        )

        val allLoaded = expectedProducts.all { prices.containsKey(it) }

        if (allLoaded) {
            _productsLoaded.value = true
            // Reaching this line means prices holds at least the four expected keys, so buyEnabled
            // becomes true.
            _buyEnabled.value = prices.isNotEmpty()

            // Select default product
            if (prices.containsKey("appstudio_onetime")) {
                selectProduct("appstudio_onetime")
            } else if (prices.isNotEmpty()) {
                selectProduct(prices.keys.first())
            }
        }
    }

    /**
     * Runs on every successful connection and from refreshPurchaseStatus. A lifetime purchase
     * grants pro by itself. Otherwise the stored one-time flag is cleared before subscriptions are
     * checked, because checkSubscriptions reads that flag.
     */
    private fun checkExistingPurchases() {
        Log.d("PurchaseHelper", "=== checkExistingPurchases called ===")
        // Query in-app purchases
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(inAppParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                var hasOneTimePurchase = false

                for (purchase in purchases) {
                    // Pending and unspecified purchases are ignored, so they never grant pro.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Only the first product id of each purchase is examined.
                        val productId = purchase.products.firstOrNull() ?: ""

                        if (productId == "appstudio_onetime") {
                            // One-time purchases don't expire
                            hasOneTimePurchase = true
                            handleOneTimePurchase()
                            Log.d("PurchaseHelper", "✅ One-time purchase found and active: $productId")
                            break
                        }
                    }
                }

                if (!hasOneTimePurchase) {
                    Log.d("PurchaseHelper", "No active one-time purchase found")
                    // Must happen before checkSubscriptions. Its revoke condition reads this flag,
                    // and without clearing it a stale true would keep pro enabled.
                    preferenceRepository.setOneTimePurchaseActive(false)
                    // Also check subscriptions
                    checkSubscriptions()
                } else {
                    // One-time purchase is active, don't check subscriptions
                    Log.d("PurchaseHelper", "One-time purchase active - skipping subscription check")
                }
            }
        }
    }

    /**
     * Revokes pro only when no subscription passes the local checks and the one-time flag is
     * false. If the query fails, stored state is left as it was.
     */
    private fun checkSubscriptions() {
        // Query subscription purchases
        val subsParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient.queryPurchasesAsync(subsParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                var hasActiveSubscription = false

                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Check if subscription is still valid
                        val isActive = checkSubscriptionIsActive(purchase)
                        if (isActive) {
                            hasActiveSubscription = true
                            handleActiveSubscription(purchase)
                            break
                        }
                    }
                }

                // On the path from checkExistingPurchases this flag was set false just before, so
                // pro is revoked whenever no active subscription is found.
                if (!hasActiveSubscription && ! preferenceRepository.isOneTimePurchaseActive()) {
                    preferenceRepository.setProVersion(false)
                    preferenceRepository.setSubscriptionActive(false)
                    _purchased.value = false
                    Log.d("PurchaseHelper", "No active purchase found")
                }
            }
        }
    }



    /**
     * A purchase counts as active only if its first product id equals the stored subscription id
     * and the stored expiry has not passed. For example, with an expiry of 1000 and a current time
     * of 2000 it returns false. With any expiry of 0 or below the time check is skipped, so the
     * purchase stays active.
     */
    private fun checkSubscriptionIsActive(purchase: Purchase): Boolean {
        val productId = purchase.products.firstOrNull() ?: ""
        val storedProductId = preferenceRepository.getSubscriptionProductId()

        if (productId != storedProductId) {
            Log.d("PurchaseHelper", "Product ID mismatch: $productId vs $storedProductId")
            return false
        }

        val expiryTime = preferenceRepository.getSubscriptionExpiryTime()
        val currentTime = System.currentTimeMillis()

        // Non-positive expiry values are treated as having no limit.
        if (expiryTime > 0 && currentTime > expiryTime) {
            Log.d("PurchaseHelper", "Subscription expired at: $expiryTime")
            return false
        }

        return true
    }

    /**
     * The expiry is recomputed from the current time, so every check that finds the subscription
     * active pushes the stored expiry one full period past now. For example, a weekly plan checked
     * three days after purchase gets a new expiry seven days from that check.
     */
    private fun handleActiveSubscription(purchase: Purchase) {
        Log.d("PurchaseHelper", "=== handleActiveSubscription called ===")
        val productId = purchase.products.firstOrNull() ?: ""
        val expiryTime = calculateExpiryTime(productId)

        preferenceRepository.setSubscriptionProductId(productId)
        preferenceRepository.setSubscriptionExpiryTime(expiryTime)
        preferenceRepository.setSubscriptionActive(true)
        preferenceRepository.setProVersion(true)

        Log.d("PurchaseHelper", "Subscription active until: $expiryTime")
    }

    /**
     * Sets pro and the lifetime flag and clears the subscription flag. The stored subscription id
     * and expiry are left untouched.
     */
    private fun handleOneTimePurchase() {
        preferenceRepository.setOneTimePurchaseActive(true)
        preferenceRepository.setProVersion(true)
        preferenceRepository.setSubscriptionActive(false) // Ensure subscription is marked inactive

        Log.d("PurchaseHelper", "✅ One-time purchase activated (lifetime)")
    }

    /**
     * Adds one period to the current time through Calendar, which clamps the day of month. Adding
     * one month to the 31st, when the next month is shorter, lands on that month's last day. Any
     * id not listed, including the one-time id, gets one year.
     */
    private fun calculateExpiryTime(productId: String): Long {
        val calendar = Calendar.getInstance()

        when (productId) {
            "appstudio_weekly" -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
            "appstudio_monthly" -> calendar.add(Calendar.MONTH, 1)
            "appstudio_yearly" -> calendar.add(Calendar.YEAR, 1)
            else -> calendar.add(Calendar.YEAR, 1) // Default 1 year
        }

        return calendar.timeInMillis
    }

    /**
     * Handles purchases delivered by the listener. Each one must be acknowledged before it counts,
     * and state is updated only after acknowledgement succeeds or when the purchase was already
     * acknowledged.
     */
    private fun completePurchase(purchase: Purchase) {
        coroutineScope.launch {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val productId = purchase.products.firstOrNull() ?: ""
                // Every id other than the lifetime one is treated as a subscription, so its expiry
                // is computed by period.
                val isSubscription = productId != "appstudio_onetime"

                // Acknowledgement is asynchronous, so the entitlement is recorded inside its
                // callback rather than right after this call.
                if (!purchase.isAcknowledged) {
                    val acknowledgeParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

                    billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                        when (billingResult.responseCode) {
                            // Records the entitlement first, then publishes purchased, so anything
                            // reacting to the flow finds the stored flags already set.
                            BillingClient.BillingResponseCode.OK -> {
                                if (isSubscription) {
                                    handleSubscriptionPurchase(productId)
                                } else {
                                    handleOneTimePurchase()
                                }

                                _purchased.value = true
                                _isLoading.value = false
                                _statusText.value = "Purchase Successful!"

                                Log.d("PurchaseHelper", "✅ Purchase acknowledged successfully")
                            }

                            else -> {
                                // The purchase stays unacknowledged and no entitlement is stored,
                                // so purchased keeps its previous value.
                                _statusText.value = "Acknowledge Failed: ${billingResult.responseCode}"
                                _isLoading.value = false
                                Log.e("PurchaseHelper", "❌ Failed to acknowledge purchase")
                            }
                        }
                    }
                } else {
                    // Already acknowledged
                    if (isSubscription) {
                        // An already acknowledged purchase grants the same entitlement without a
                        // second acknowledgement call.
                        handleSubscriptionPurchase(productId)
                    } else {
                        handleOneTimePurchase()
                    }

                    _purchased.value = true
                    _isLoading.value = false
                    _statusText.value = "Purchase Already Acknowledged"
                }
            } else {
                // Pending purchases land here, with no entitlement stored.
                _isLoading.value = false
                _statusText.value = "Purchase Not Completed"
            }
        }
    }

    /**
     * Works like handleActiveSubscription but starts from a product id, with the expiry measured
     * from the moment the purchase completes.
     */
    private fun handleSubscriptionPurchase(productId: String) {
        val expiryTime = calculateExpiryTime(productId)

        preferenceRepository.setSubscriptionProductId(productId)
        preferenceRepository.setSubscriptionExpiryTime(expiryTime)
        preferenceRepository.setSubscriptionActive(true)
        preferenceRepository.setProVersion(true)

        Log.d("PurchaseHelper", "Subscription purchased: $productId, expires at: $expiryTime")
    }

    /**
     * Only ids whose details loaded with a price can be selected. Any other id is logged and
     * leaves both the selection and selectedPrice unchanged.
     */
    fun selectProduct(productId: String) {
        if (productDetailsMap.containsKey(productId)) {
            selectedProductId = productId

            val selectedPrice = _productPrices.value[productId] ?: ""
            _selectedPrice.value = selectedPrice

            Log.d("PurchaseHelper", "✅ Selected product: $productId with price: $selectedPrice")
        } else {
            Log.w("PurchaseHelper", "❌ Product not available: $productId")
        }
    }

    /**
     * A null argument buys the currently selected product. If the id has no loaded details, only
     * the status text changes, and isLoading is never set.
     */
    fun makePurchase(productId: String? = null) {
        val targetProductId = productId ?: selectedProductId

        val productDetails = productDetailsMap[targetProductId]
        if (productDetails == null) {
            _statusText.value = "Product details not available"
            Log.e("PurchaseHelper", "❌ Product details not found for: $targetProductId")
            return
        }

        _isLoading.value = true

        // The product type is decided by id alone, matching the types used in the two product
        // queries.
        val productType = if (targetProductId == "appstudio_onetime") {
            BillingClient.ProductType.INAPP
        } else {
            BillingClient.ProductType.SUBS
        }

        // Subscriptions need an offer token, so the first offer is used, the same one whose price
        // was displayed. In-app products need only their details.
        val productDetailsParamsList = if (productType == BillingClient.ProductType.SUBS) {
            // For subscriptions
            val offerDetails = productDetails.subscriptionOfferDetails
            if (offerDetails.isNullOrEmpty()) {
                _statusText.value = "No subscription offer available"
                _isLoading.value = false
                return
            }

            val firstOffer = offerDetails.firstOrNull()
            if (firstOffer == null) {
                _statusText.value = "No valid subscription offer"
                _isLoading.value = false
                return
            }

            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(firstOffer.offerToken).build()
            )
        } else {
            // For in-app purchases
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
            )
        }

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()

        // On OK, isLoading stays true, because the result arrives later through
        // purchasesUpdatedListener. Only a failed or throwing launch resets it here.
        try {
            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                _isLoading.value = false
                _statusText.value = "Failed to launch billing flow: ${billingResult.responseCode}"
            }
        } catch (e: Exception) {
            _isLoading.value = false
            _statusText.value = "Failed to launch billing flow: ${e.message}"
            Log.e("PurchaseHelper", "Error launching billing flow", e)
        }
    }

    /**
     * Invokes callback exactly once: with true as soon as a lifetime purchase is found, otherwise
     * with the result of the subscription check. Unlike the refresh paths, it never revokes stored
     * pro status when nothing is found.
     */
    fun restorePurchase(callback: (Boolean) -> Unit) {
        Log.d("PurchaseHelper", "=== restorePurchase called ===")

        // First check in-app purchases
        val inAppParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()

        // Even when this query fails, control falls through to the subscription query.
        billingClient.queryPurchasesAsync(inAppParams) { billingResult, purchases ->
            var isPurchased = false

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val productId = purchase.products.firstOrNull() ?: ""

                        if (productId == "appstudio_onetime") {
                            handleOneTimePurchase()
                            isPurchased = true
                            _purchased.value = true

                            Log.d("PurchaseHelper", "✅ One-time purchase restored")
                            callback(true)
                            // Returning from the lambda skips the subscription query, so callback
                            // is not called a second time.
                            return@queryPurchasesAsync
                        }
                    }
                }
            }

            // If not found, check subscriptions
            val subsParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

            billingClient.queryPurchasesAsync(subsParams) { subsResult, subsPurchases ->
                if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Takes the first purchased subscription that passes the local checks. Its
                    // expiry is then extended from the current time by handleActiveSubscription.
                    val activeSubscription = subsPurchases.find {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED && checkSubscriptionIsActive(it)
                    }

                    if (activeSubscription != null) {
                        handleActiveSubscription(activeSubscription)
                        isPurchased = true
                        _purchased.value = true

                        Log.d("PurchaseHelper", "✅ Subscription restored")
                    }
                }

                // Also reached when the subscription query fails, in which case false is reported
                // unless a lifetime purchase was already found.
                callback(isPurchased)
            }
        }
    }

    /**
     * Runs the same one-time-then-subscription check used after connecting.
     */
    fun refreshPurchaseStatus() {
        Log.d("PurchaseHelper", "=== refreshPurchaseStatus called ===")
        checkExistingPurchases()
    }

    // Re-checks the one-time purchase first, then subscriptions
    fun refreshSubscriptionStatus() {
        // Follows the same order as checkExistingPurchases but revokes pro without reading the
        // stored one-time flag, since it has just cleared that flag itself. If either query fails,
        // stored state is left unchanged.
        Log.d("PurchaseHelper", "=== refreshSubscriptionStatus called ===")

        // First check in-app purchases (one-time)
        val inAppParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()

        billingClient.queryPurchasesAsync(inAppParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                var hasOneTimePurchase = false

                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val productId = purchase.products.firstOrNull() ?: ""

                        if (productId == "appstudio_onetime") {
                            hasOneTimePurchase = true
                            handleOneTimePurchase()
                            Log.d("PurchaseHelper", "✅ One-time purchase confirmed active")
                            break
                        }
                    }
                }

                if (!hasOneTimePurchase) {
                    preferenceRepository.setOneTimePurchaseActive(false)
                    Log.d("PurchaseHelper", "No one-time purchase found")

                    // If no one-time purchase, check subscriptions
                    val subsParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

                    billingClient.queryPurchasesAsync(subsParams) { subsResult, subsPurchases ->
                        if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            var hasActiveSubscription = false

                            for (purchase in subsPurchases) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    if (checkSubscriptionIsActive(purchase)) {
                                        hasActiveSubscription = true
                                        handleActiveSubscription(purchase)
                                        break
                                    }
                                }
                            }

                            // Clears pro and the subscription flag and resets purchased. The
                            // stored subscription id and expiry are kept.
                            if (!hasActiveSubscription) {
                                preferenceRepository.setProVersion(false)
                                preferenceRepository.setSubscriptionActive(false)
                                _purchased.value = false
                                Log.d("PurchaseHelper", "No active purchase found - pro status removed")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored pro flag synchronously, without any store query, so it reflects whatever
     * the last check or purchase wrote.
     */
    fun checkPurchase(callback: (Boolean) -> Unit) {
        val isPro = preferenceRepository.isProVersion()
        callback(isPro)
    }

    // Helper methods
    fun getFormattedPrice(productId: String): String {
        // Returns an empty string for ids whose price did not load.
        return _productPrices.value[productId] ?: ""
    }

    fun isProductAvailable(productId: String): Boolean {
        // True only for ids that loaded with a non-blank price, which are the ids makePurchase can
        // buy.
        return productDetailsMap.containsKey(productId)
    }

    fun getAvailableProducts(): List<String> {
        // Returns a snapshot list, so later loads do not change a list already returned.
        return productDetailsMap.keys.toList()
    }
}
