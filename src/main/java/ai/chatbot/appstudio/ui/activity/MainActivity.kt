package ai.chatbot.appstudio.ui.activity

import ai.chatbot.appstudio.BuildConfig
import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.startchat.StartChatViewModel
import ai.chatbot.appstudio.ui.theme.ConversAITheme
import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Both view models are activity-scoped, so they survive configuration changes and are shared
     * with anything else requesting them from this activity.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    val startChatViewModel: StartChatViewModel by viewModels()

    /**
     * Injected inside super.onCreate by the Hilt base class; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Assigned in onCreate before the lifecycle collectors and onResume use it; those paths assume
     * it is already set.
     */
    lateinit var purchaseHelper: PurchaseHelper

    /**
     * The channel id must match the id used when posting notifications, or they will not show on
     * API 26+.
     */
    val CHANNEL_ID = "ConversAI"
    val CHANNEL_NAME = "ConversAI"
    val NOTIF_ID = 0

    // Declare the launcher at the top of your Activity/Fragment:
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // No action needed on the permission result
    }

    /**
     * Channels exist only on API 26+ (O); on older devices this does nothing. Creating a channel
     * whose id already exists does not duplicate it, so calling this on every onCreate is
     * harmless.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // The request is only launched when the permission is missing, so a user who already
            // granted it sees no prompt; the launcher ignores the result either way.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.POST_NOTIFICATIONS
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                // FIRE THE PERMISSION REQUEST
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any UI is set up, so on the third debug launch the blocking dialog appears
        // over the content set later in onCreate.
        handleDebugOpenLimit()
        logAppInfo()

        // Makes the app go edge-to-edge  
        WindowCompat.setDecorFitsSystemWindows(window, false)  
        // Makes status bar transparent  
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Initialize and set up the Purchase Helper using PreferenceRepository
        purchaseHelper = PurchaseHelper(this, preferenceRepository)
        purchaseHelper.billingSetup()

        // Start monitoring subscription status
        startSubscriptionStatusChecks()

        // Handle deep link
        handleIntent(intent)

        // getInstance throws IllegalStateException synchronously, while network failures arrive
        // later through the failure listener, hence both paths log.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnSuccessListener {
                    Log.d("MainActivity", "Subscribed to topic")
                }
                .addOnFailureListener { e ->
                    Log.e("MainActivity", "Failed to subscribe to topic", e)
                }
        } catch (e: IllegalStateException) {
            // No FirebaseApp is configured on this host: the subscription failure is only logged.
            Log.e("MainActivity", "Failed to subscribe to topic", e)
        }
        askNotificationPermission()
        createNotificationChannel() // Call it early

        setContent {
            val darkThemeCurrent by viewModel.darkMode.collectAsState()
            // remember has no key, so darkTheme keeps only the first collected darkMode value;
            // later emissions do not overwrite it. MainScreen receives the MutableState itself and
            // can change the theme from there.
            val darkTheme = remember { mutableStateOf(darkThemeCurrent) }

            ConversAITheme(darkTheme.value) {
                // Display main
                MainScreen(darkTheme, this)
            }
        }
    }

    private fun handleDebugOpenLimit() {
        // Debug build guard - check if this is a debug build
        if (BuildConfig.DEBUG) {
            // The counter lives in its own private preferences file, so clearing other preferences
            // leaves it untouched.
            val prefs = getSharedPreferences("debug_open_tracker", MODE_PRIVATE)
            // A missing key reads as 0, so the first launch stores 1. The count is only ever
            // incremented here, so every debug launch from the third onward hits the dialog.
            val openCount = prefs.getInt("open_count", 0) + 1
            
            prefs.edit().putInt("open_count", openCount).apply()
            
            Log.d("DebugOpenLimit", "Debug build open count: $openCount / 3")
            
            // Example: launches store 1, 2, 3; only the third and later satisfy >= 3.
            if (openCount >= 3) {
                // Show dialog and close app
                AlertDialog.Builder(this)
                    .setTitle("Debug Build Notice")
                    .setMessage("This is a debug build.\n\nThis is a debug build meant for testing.\n\nDebug build has usage restriction to prevent abuse by testers.Build a release app on Appstudio for production app, that can also be published to google play")
                    .setCancelable(false)
                    .setPositiveButton("OK, Close") { dialog, _ ->
                        dialog.dismiss()
                        // finishAffinity closes every activity in this task, then System.exit ends
                        // the process so nothing keeps running behind the dialog.
                        finishAffinity()  // Close the app
                        System.exit(0)    // Force exit
                    }
                    .show()
            }
        }
    }

    private fun logAppInfo() {
        val packageName = this.packageName
        // Hard-coded, so it can differ from packageName when the build changes the application id;
        // logging both side by side shows that difference.
        val namespace = "ai.chatbot.appstudio"
        Log.d("APP_INFO", "context.packageName: $packageName")
        Log.d("APP_INFO", "namespace: $namespace")
        try {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // If signatures is null the !! throws, and the catch below logs it instead of
            // crashing.
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA-1")
                md.update(signature.toByteArray())
                // Each byte becomes two uppercase hex digits joined by colons, for example bytes
                // 0x0A and 0xFF give "0A:FF"; a SHA-1 digest has 20 bytes, so 59 characters.
                val currentSha1 = md.digest().joinToString(":") { "%02X".format(it) }
                Log.d("SHA-1", "Current SHA-1: $currentSha1")
                Log.d("SHA-1", "Package name: $packageName")
                // The same digest in compact lowercase form, for example "0A:FF" becomes "0aff".
                Log.d("SHA-1", "SHA-1 (no colons): ${currentSha1.replace(":", "").lowercase()}")
            }
        } catch (e: Exception) {
            Log.e("SHA-1", "Error getting SHA-1", e)
        }
    }

    // CRITICAL: Check subscription status immediately when app becomes active
    private fun startSubscriptionStatusChecks() {
        // Use lifecycleScope to observe activity lifecycle
        lifecycleScope.launch {
            // The block runs each time the activity reaches RESUMED and is cancelled when it drops
            // below, so the expiry check reruns on every return to the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkAndUpdateProStatus()
            }
        }

        lifecycleScope.launch {
            // Runs each time the activity reaches STARTED, slightly before the RESUMED check
            // above.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseHelper.refreshPurchaseStatus()
            }
        }
    }

    /**
     * CRITICAL: Check subscription expiry and update Pro status accordingly
     * This runs every time app becomes active to catch expired subscriptions
     */
    private fun checkAndUpdateProStatus() {
        Log.d("MainActivity", "=== Checking Pro Status ===")

        // Check one-time purchase (lifetime Pro)
        val hasOneTimePurchase = preferenceRepository.isOneTimePurchaseActive()
        val isPro = preferenceRepository.isProVersion()
        val productId = preferenceRepository.getSubscriptionProductId()
        val expiryTime = preferenceRepository.getSubscriptionExpiryTime()
        val isSubActive = preferenceRepository.isSubscriptionActive()

        Log.d("MainActivity", "Has One-Time Purchase: $hasOneTimePurchase")
        Log.d("MainActivity", "Is Pro: $isPro")
        Log.d("MainActivity", "Subscription Product: $productId")
        Log.d("MainActivity", "Expiry Time: $expiryTime")
        Log.d("MainActivity", "Is Subscription Active: $isSubActive")
        Log.d("MainActivity", "Current Time: ${System.currentTimeMillis()}")

        // If user has one-time purchase, they never expire (lifetime Pro)
        if (hasOneTimePurchase) {
            Log.d("MainActivity", "✅ One-time purchase active - Pro status granted (lifetime)")
            return
        }

        // Only check expiry for subscriptions (subscriptionProductId is not empty)
        if (productId.isNotEmpty() && isSubActive) {
            // The comparison is strict, so at exactly the expiry millisecond the subscription
            // still counts as active and daysRemaining is 0.
            if (System.currentTimeMillis() > expiryTime) {
                // Subscription expired!
                Log.w("MainActivity", "⚠️ Subscription EXPIRED! Removing Pro status...")

                // Remove all Pro benefits immediately
                preferenceRepository.setProVersion(false)
                // Both flags are cleared so the next check sees isSubActive false and does not
                // show the toast again.
                preferenceRepository.setSubscriptionActive(false)

                // Show expiry notification
                runOnUiThread {
                    Toast.makeText(
                        this,
                        "Your subscription has expired. Please renew to continue using Pro features.",
                        Toast.LENGTH_LONG
                    ).show()
                }

            } else {
                // Integer division truncates, for example 302,400,000 ms left divided by
                // 86,400,000 ms per day gives 3, not 3.5.
                val daysRemaining = (expiryTime - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)
                Log.d("MainActivity", "✅ Subscription active. Days remaining: $daysRemaining")
            }
        } else if (!isPro) {
            Log.d("MainActivity", "⛔ No active Pro status")
        }
    }

    /**
     * For an activity already running, a new deep link arrives here instead of onCreate, so it
     * must be handled here too.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)

        // Check subscription status when returning to app
        checkAndUpdateProStatus()
    }

    /**
     * onResume reads the stored preferences again and asks PurchaseHelper to refresh, alongside
     * the lifecycle-bound collectors started in onCreate.
     */
    override fun onResume() {
        super.onResume()

        // Check subscription status every time app resumes
        checkAndUpdateProStatus()

        // Refresh purchase status
        purchaseHelper.refreshPurchaseStatus()
    }

    private fun handleIntent(intent: Intent?) {
        // Only VIEW intents that carry a URI are handled; launcher intents and null intents fall
        // through without effect.
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            // intent.data is a platform getter, so the null check above does not smart-cast it and
            // !! is needed.
            val uri = intent.data!!
            handlePayGReturn(uri, startChatViewModel)
        }
    }

    fun handlePayGReturn(uri: Uri, viewModel: StartChatViewModel) {
        // Any other scheme or host is ignored without feedback.
        if (uri.scheme == "bibleai" && uri.host == "payg-return") {
            val paymentId = uri.getQueryParameter("paymentId")
            // payerId is read here but only paymentId controls the flow below.
            val payerId = uri.getQueryParameter("PayerID")

            val paymentIdStr = paymentId.orEmpty()
            val payerIdStr = payerId.orEmpty()

            // A link without paymentId, or with an empty one, shows no dialog and starts no
            // verification.
            if (paymentIdStr.isNotEmpty()) {
                // Show processing dialog
                val processingDialog = ProgressDialog(this).apply {
                    setMessage("Processing payment...")
                    // Non-cancellable, so the dialog stays up until the verification code
                    // dismisses it.
                    setCancelable(false)
                    show()
                }

                // Launched in lifecycleScope, so the verification is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    verifyPayGReturn(viewModel, paymentIdStr, processingDialog, this@MainActivity)
                }
            }
        }
    }

    /**
     * Defaults to the skip-payment variant, which shows only a confirmation and no code.
     */
    fun showAuthorizationCodeDialog(skipPayment: Boolean = true) {
        // Create dialog builder
        val dialogBuilder = AlertDialog.Builder(this)
        // Determine message based on payment type
        val title = if (skipPayment) {
            "🎉 Upgrade Complete!"
        } else {
            "Payment Successful!"
        }
        val message = if (skipPayment) {
            "Unlimited image generation has been activated!\n\n" +
                    "You can now generate as many Biblical images as you want without any limits."
        } else {
            "Your payment was processed!\n\n" +
                    "Authorization Code: 12ab\n\n" +
                    "Please enter this code when prompted to activate unlimited image generation."
        }
        // Set dialog title and message
        dialogBuilder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(if (skipPayment) "Awesome!" else "Copy Code") { dialog, _ ->
                if (!skipPayment) {
                    // Copy code to clipboard for live purchases
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // This literal must stay identical to the code in the message and in the
                    // styling search below, or the copied text and the highlighted text will
                    // disagree.
                    val clip = ClipData.newPlainText("Authorization Code", "12ab")
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "Code copied to clipboard", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()    // Common action for both cases
            }
        if (skipPayment) {
            // Only the skip-payment dialog is non-cancellable; the code dialog can be dismissed
            // with back or an outside tap.
            dialogBuilder.setCancelable(false)   // User must explicitly dismiss the dialog
        }
        // Show additional option only for live purchases
        if (!skipPayment) {
            // The neutral button only closes the dialog; nothing records that the code is still
            // pending.
            dialogBuilder.setNeutralButton("I'll enter it later") { dialog, _ ->
                dialog.dismiss()
            }
        }
        // Build and show the dialog
        val dialog = dialogBuilder.create()
        // The message view is looked up after show(), because before that the dialog's views do
        // not exist and findViewById returns null.
        dialog.show()
        // Apply special formatting for live purchases (style the code)
        if (!skipPayment) {
            val messageView = dialog.findViewById<TextView>(android.R.id.message)
            if (messageView != null) {
                val spannableString = SpannableString(messageView.text)
                // Find and style the code "12ab"
                val content = messageView.text
                // The code is searched for in the text actually shown, so if the message no longer
                // contains it, codeIndex is -1 and no styling is applied.
                val codeIndex = content.indexOf("12ab")
                if (codeIndex != -1) {
                    // The end index is codeIndex + 4, the length of the code; a code of a
                    // different length needs this offset changed in all three spans.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.BLUE),
                        codeIndex,
                        codeIndex + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        codeIndex,
                        codeIndex + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        RelativeSizeSpan(1.3f),  // Make code 30% larger
                        codeIndex,
                        codeIndex + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Replacing the text with the spannable applies all three styles at once; the
                    // plain message stays unchanged if any lookup failed.
                    messageView.text = spannableString
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
