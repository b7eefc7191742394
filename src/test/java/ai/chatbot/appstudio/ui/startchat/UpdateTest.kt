/*
 * Checks the start-up update prompt against the latest version code that the shared server reports
 * for Remote Config. startUp writes the code, marks the network online, launches MainActivity and
 * waits for a GET of latest_version_code made after the launch. The @After step closes the app and
 * restores BuildConfig.VERSION_CODE, so later tests in the same sandbox see no update. A newer
 * code must bring up a dialog whose button opens the store page. An equal code must bring up no
 * dialog and lead to the Upgrade screen instead.
 */
package ai.chatbot.appstudio.ui.startchat

import ai.chatbot.appstudio.BuildConfig
import ai.chatbot.appstudio.StartApp
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.upgrade.setOnline
import ai.chatbot.appstudio.waitFor
import ai.chatbot.appstudio.waitShows
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Start-up's update check against the latest version code that Remote Config's stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>

    /** Starts the app with [latest] as Remote Config's latest version code; returns once it has been asked. */
    private fun startUp(latest: Int) {
        StartApp.setLatestVersionCode(latest)
        setOnline(true)
        // The request count is taken before launch so that drop(asked) ignores earlier requests to
        // the same path.
        val asked = StubServer.shared().requests().size
        app = ActivityScenario.launch(MainActivity::class.java)
        compose.waitShows("Welcome to")
        waitFor { StubServer.shared().requests().drop(asked).firstOrNull { it == "GET /remoteconfig/latest_version_code" } }
        // Lets half a second of real and looper time pass so that the answer can reach the UI.
        StartApp.settle(500)
    }

    /** Later tests in this sandbox start up without an update, and with no dialog left open. */
    @After
    fun noUpdate() {
        app.close()
        StartApp.setLatestVersionCode(BuildConfig.VERSION_CODE)
    }

    @Test
    fun aNewerVersionShowsTheDialogWhoseButtonOpensTheStore() {
        startUp(BuildConfig.VERSION_CODE + 1)
        // The dialog is only expected after the main clock has moved 6 000 ms forward.
        compose.mainClock.advanceTimeBy(6_000)
        compose.waitShows("There is a new version available")
        assertFalse(compose.shows("Purchase not available"))
        // The one clickable node inside the dialog is its button; the intent it starts is read
        // with nextStarted.
        compose.onNode(hasClickAction() and hasAnyAncestor(isDialog()), useUnmergedTree = true).performClick()
        val store = nextStarted()!!
        // The button must start a VIEW intent on the market details link for the app's id.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.appstudio.ai", store.action to store.dataString)
    }

    @Test
    fun theSameVersionShowsNoDialogAndUpgradeOpens() {
        startUp(BuildConfig.VERSION_CODE)
        compose.waitShows("Purchase not available")
        assertFalse(compose.shows("There is a new version available"))
    }
}
