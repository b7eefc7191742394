/*
 * Launches MainActivity on a phone-sized screen and waits up to ten seconds for the home screen's
 * "Welcome to" text after the splash. It then checks that each home label and bottom-bar tab
 * appears at least once.
 */
package ai.chatbot.appstudio.ui.activity

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    /**
     * The stub server must be up before the compose rule launches the activity.
     */
    init {
        StubServer.shared()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnHomeWithTheBottomBarAfterTheSplash() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Welcome to").fetchSemanticsNodes().isNotEmpty() }
        listOf("Bible AI", "Start Chat", "Start Voice Chat", "Home", "History", "AI Assistants", "Settings")
            .forEach { compose.onAllNodesWithText(it, useUnmergedTree = true).onFirst().assertExists() }
    }
}
