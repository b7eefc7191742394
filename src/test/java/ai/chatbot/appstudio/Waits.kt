package ai.chatbot.appstudio

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Polls [value], letting real time pass (StartApp.settle), until it is non-null; fails after [seconds]. */
fun <T : Any> waitFor(seconds: Int = 20, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        value()?.let { return it }
        StartApp.settle(50)
    }
    return value() ?: throw AssertionError("nothing within $seconds s")
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun ComposeTestRule.textCount(text: String) =
    onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size
fun ComposeTestRule.waitForText(text: String) = waitUntil(10_000) { textCount(text) > 0 }
fun ComposeTestRule.waitTextGone(text: String) = waitUntil(10_000) { textCount(text) == 0 }
fun ComposeTestRule.clickText(text: String) = onAllNodesWithText(text).onFirst().performClick()
