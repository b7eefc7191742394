package ai.chatbot.appstudio.ui.settings

import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.upgrade.iconButton
import ai.chatbot.appstudio.ui.upgrade.shows
import ai.chatbot.appstudio.ui.upgrade.tap
import ai.chatbot.appstudio.ui.upgrade.waitShows
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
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
import stubs.StubServer

/** Settings (J4) from MainActivity; first run is spent so that StartChat does not open Upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    init {
        StubServer.shared()
        RuntimeEnvironment.getApplication().getSharedPreferences("mova_shared_pref", 0).edit().putBoolean("firstTime", false).commit()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.shows(text)
    private fun waitShows(text: String) = compose.waitShows(text)
    private fun tap(text: String) = compose.tap(text)

    private fun openSettings(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitShows("Welcome to")
        tap("Settings")
        waitShows("Restore Purchase")
        return scenario
    }

    @Test
    fun settingsSwitchesThemePicksLanguageAndOpensPages() {
        val scenario = openSettings()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mova_shared_pref", 0)
        compose.onNode(iconButton and hasAnySibling(hasText("Dark theme")), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        assertFalse(prefs.getBoolean("darkMode", true))

        tap("Language")
        waitShows("Deutsch")
        tap("Deutsch")
        compose.waitForIdle()
        assertEquals("de" to "Deutsch", prefs.getString("languageCode", null) to prefs.getString("languageName", null))
        scenario.onActivity { assertEquals("de", it.resources.configuration.locales[0].language) }
        Espresso.pressBack()
        waitShows("Restore Purchase")
        assert(shows("Deutsch"))

        for ((row, page) in listOf("Privacy Policy" to "We store your conversations", "About Us" to "Bible AI answers")) {
            tap(row)
            waitShows(page)
            Espresso.pressBack()
            waitShows("Restore Purchase")
        }
    }
}
