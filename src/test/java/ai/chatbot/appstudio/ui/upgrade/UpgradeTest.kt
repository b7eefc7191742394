/*
 * Holds helpers shared with SettingsTest, UpdateTest and VoiceChatTest, plus the Upgrade tests.
 * setOnline replaces the active network's capabilities in Robolectric's ConnectivityManager
 * shadow. withoutPlayStore makes the billing bind fail, and waitNotPurchasedToast advances the
 * main looper until the refusal toast appears. The tests open Upgrade from Settings and leave it
 * both by back and by its close icon. They also check that a first online run goes to Upgrade only
 * once, and that an offline first run shows a warning whose button opens Upgrade.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.tap
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.waitShows
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

fun setOnline(online: Boolean) {
    // The shadow of the application's ConnectivityManager holds the network state that the app
    // sees.
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    // Offline is a capabilities object without INTERNET; the active network itself stays in place.
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** As on a device without the Play Store: nothing answers the billing service's bind. */
fun withoutPlayStore() =
    shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")

/** Billing gives up on each unanswered query after about half a minute of the main looper's clock. */
fun ComposeTestRule.waitNotPurchasedToast() = waitUntil(20_000) {
    // Each poll moves the main looper's clock one second, so billing's timeout is reached by
    // polling rather than by waiting out the time for real.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    ShadowToast.getTextOfLatestToast() == "Pro version not purchased"
}

/** A clickable leaf without text: an icon button or a switch. */
val iconButton = hasClickAction() and SemanticsMatcher("childless, no text") { it.children.isEmpty() && SemanticsProperties.Text !in it.config }

/** Upgrade with Play Billing answering unpaid and StartChat's start-up checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpgradeTest {
    init {
        StubServer.shared()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Network state is set before launch, because the start-up checks run when MainActivity opens.
     */
    private fun start(online: Boolean): ActivityScenario<MainActivity> {
        setOnline(online)
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitShows("Welcome to") }
    }

    @Test
    fun upgradeFromSettingsShowsNoProductsRestoreIsRefusedAndCloseAndBackReturn() {
        // With firstTime false, the launch lands on home rather than on Upgrade.
        RuntimeEnvironment.getApplication().getSharedPreferences("mova_shared_pref", 0).edit().putBoolean("firstTime", false).commit()
        withoutPlayStore()
        start(true)
        compose.tap("Settings")
        compose.waitShows("Upgrade to Pro")
        compose.tap("Upgrade to Pro")
        compose.tap("Restore", exact = true)
        compose.waitNotPurchasedToast()
        // Back leaves Upgrade for Settings, so each pass of the loop starts there.
        Espresso.pressBack()
        // The second way out is the textless close icon beside "Restore".
        for (leave in listOf({ Espresso.pressBack() }, { compose.onNode(iconButton and hasAnySibling(hasText("Restore")), useUnmergedTree = true).performClick() })) {
            compose.waitShows("Upgrade to Pro")
            compose.tap("Upgrade to Pro")
            compose.waitShows("Purchase not available")
            leave()
            compose.waitShows("Restore Purchase")
        }
    }

    @Test
    fun firstRunOnlineGoesToUpgradeOnce() {
        // The first launch keeps the default first-run flag and must reach Upgrade; the relaunch
        // must not, even 6 000 ms later.
        val first = start(true)
        compose.waitShows("Purchase not available")
        first.close()
        start(true)
        compose.mainClock.advanceTimeBy(6_000)
        compose.waitForIdle()
        assertFalse(compose.shows("Purchase not available"))
    }

    @Test
    fun offlineFirstStartShowsTheWarningInsteadOfUpgradeAndItsUpgradeButtonOpensUpgrade() {
        start(false)
        compose.waitShows("You seem offline")
        assertFalse(compose.shows("Purchase not available"))
        // substring = false together with the dialog ancestor picks the button whose label is
        // exactly "Upgrade", not "Upgrade to Pro".
        compose.onNode(hasText("Upgrade", substring = false) and hasAnyAncestor(isDialog()), useUnmergedTree = true).performClick()
        compose.waitShows("Purchase not available")
        assertFalse(compose.shows("You seem offline"))
    }
}
