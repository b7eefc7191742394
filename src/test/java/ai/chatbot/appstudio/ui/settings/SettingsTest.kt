/*
 * Exercises the Settings screen: the theme switch, the language picker, the Privacy Policy and
 * About Us pages, Restore Purchase, the access-code dialog and Contact Us. Both tests launch
 * through openSettings, which waits for the home screen and then for the Settings page. The theme
 * check draws the window and counts pixels equal to the dark background, instead of reading
 * colours from the semantics tree. Preferences are read back from the same "mova_shared_pref" file
 * that the init block writes to.
 */
package ai.chatbot.appstudio.ui.settings

import ai.chatbot.appstudio.StartApp
import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.tap
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.upgrade.iconButton
import ai.chatbot.appstudio.ui.upgrade.waitNotPurchasedToast
import ai.chatbot.appstudio.ui.upgrade.withoutPlayStore
import ai.chatbot.appstudio.waitShows
import android.graphics.Bitmap
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

/** Settings from MainActivity; first run is spent so that StartChat does not open Upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    init {
        StubServer.shared()
        // commit writes synchronously, so firstTime is already false when MainActivity reads it at
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("mova_shared_pref", 0).edit().putBoolean("firstTime", false).commit()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.shows(text)
    private fun waitShows(text: String) = compose.waitShows(text)
    private fun tap(text: String, exact: Boolean = false) = compose.tap(text, exact)

    /**
     * Returns the scenario so the caller can draw from it or close it; "Restore Purchase" is the
     * sign that Settings is on screen.
     */
    private fun openSettings(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitShows("Welcome to")
        tap("Settings")
        waitShows("Restore Purchase")
        return scenario
    }

    /** Pixels in the dark theme's background colour. */
    private fun darkPixels(scenario: ActivityScenario<MainActivity>): Int {
        // Waits for idle first so that the drawn frame reflects the latest recomposition.
        compose.waitForIdle()
        lateinit var image: Bitmap
        scenario.onActivity { image = StartApp.draw(it) }
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        // 0xFF181A20 is DarkColors' background in Theme.kt; toInt turns the Long literal into the
        // signed ARGB int that getPixels returns.
        return pixels.count { it == 0xFF181A20.toInt() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun settingsSwitchesThemePicksLanguageAndOpensPages() {
        val scenario = openSettings()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mova_shared_pref", 0)
        assert(darkPixels(scenario) > 0)
        // The switch is the textless clickable leaf next to "Dark theme"; the unmerged tree keeps
        // that label and the switch as separate siblings.
        compose.onNode(iconButton and hasAnySibling(hasText("Dark theme")), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // The default of true means the assertion only passes if the switch stored darkMode as
        // false.
        assertFalse(prefs.getBoolean("darkMode", true))
        assertEquals(0, darkPixels(scenario))

        tap("Language")
        waitShows("Deutsch")
        tap("Deutsch")
        compose.waitForIdle()
        // Picking a language stores both its code and its display name.
        assertEquals("de" to "Deutsch", prefs.getString("languageCode", null) to prefs.getString("languageName", null))
        // The activity's configuration must switch to the German locale as well.
        scenario.onActivity { assertEquals("de", it.resources.configuration.locales[0].language) }
        Espresso.pressBack()
        waitShows("Restore Purchase")
        // Back on Settings, the Language row shows the chosen name.
        assert(shows("Deutsch"))

        // Each pair gives the row to tap and a text that only its page shows.
        for ((row, page) in listOf("Privacy Policy" to "We store your conversations", "About Us" to "Bible AI answers")) {
            tap(row)
            waitShows(page)
            Espresso.pressBack()
            waitShows("Restore Purchase")
        }
        scenario.close()
        // A fresh launch must read darkMode false again, so the light theme persists across
        // restarts.
        assertEquals(0, darkPixels(openSettings()))
    }

    /** Dialogs holding a text field never idle under Robolectric on windows wider than 320dp. */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun restoreAndAccessCodeAreRefusedAndContactUsClosesByCancelAndConfirm() {
        // With the billing bind refused, Restore Purchase can only end in the not-purchased toast.
        withoutPlayStore()
        openSettings()
        tap("Restore Purchase")
        compose.waitNotPurchasedToast()

        // Seven taps on the version row open the access-code dialog.
        repeat(7) { tap("Version:") }
        waitShows("Enter access code")
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput("1234")
        tap("Send", exact = true)
        compose.waitForIdle()
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.contains("Invalid access key"))
        tap("Cancel", exact = true)
        compose.waitUntil(5_000) { !shows("Enter access code") }

        // Contact Us must close whether Cancel or Send is pressed, even with text typed into its
        // first field.
        for (button in listOf("Cancel", "Send")) {
            tap("Contact Us")
            waitShows("Subject")
            compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextInput("Hello")
            tap(button, exact = true)
            compose.waitUntil(5_000) { !shows("Subject") }
        }
    }
}
