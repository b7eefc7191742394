/*
 * Test helpers that wait for asynchronous results and find or tap Compose text in Robolectric
 * tests. waitFor polls a producer and lets time pass between tries. nextStarted takes activity
 * starts from the application shadow. The ComposeTestRule extensions look up text in the unmerged
 * semantics tree, by substring unless exact is set.
 */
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
    // Multiplying by 1000L keeps the arithmetic in Long, so a large seconds value cannot overflow
    // Int.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        value()?.let { return it }
        StartApp.settle(50)
    }
    // One last try after the deadline catches a value that arrived during the final settle,
    // instead of failing on it.
    return value() ?: throw AssertionError("nothing within $seconds s")
}

/**
 * Removes and returns the next queued activity start, or null when none is queued, so each call to
 * waitFor { nextStarted() } sees a fresh start.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * With useUnmergedTree, text inside merged nodes such as buttons still matches, and any match at
 * all counts.
 */
fun ComposeTestRule.shows(text: String, exact: Boolean = false) =
    onAllNodesWithText(text, substring = !exact, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
fun ComposeTestRule.waitShows(text: String) = waitUntil(10_000) { shows(text) }
fun ComposeTestRule.waitGone(text: String) = waitUntil(10_000) { !shows(text) }
/**
 * Clicks the first match in tree order and fails when nothing matches.
 */
fun ComposeTestRule.tap(text: String, exact: Boolean = false) =
    onAllNodesWithText(text, substring = !exact, useUnmergedTree = true).onFirst().performClick()
