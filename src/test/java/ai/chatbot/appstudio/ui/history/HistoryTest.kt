/*
 * Drives MainActivity's History tab from start to finish. It first confirms that the list is
 * empty, then creates two conversations through separate ChatViewModel instances. It then checks
 * that History lists both, that one can be reopened, that search filters the list, that a left
 * swipe removes an entry, and that the trash dialog clears everything. The steps must run in this
 * order, because each check relies on the history the previous steps left behind. iconButton
 * selects textless clickable nodes by index, so the test assumes the app bar's order: search
 * first, trash second.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.tap
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.chat.ChatViewModel
import ai.chatbot.appstudio.waitFor
import ai.chatbot.appstudio.waitGone
import ai.chatbot.appstudio.waitShows
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest {
    /**
     * The init block runs in the constructor, before the compose rule is created, so the shared
     * server exists before MainActivity launches.
     */
    init {
        StubServer.shared()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()


    /** The app bar's icon buttons (search, then trash), which carry no text. */
    private fun iconButton(index: Int) = compose.onAllNodes(
        hasClickAction() and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
    )[index].performClick()

    @Test
    fun listsReopensSearchesSwipesAwayAndDeletesAll() {
        compose.waitShows("Start Chat")
        empty()
        // The distinct keys "chat0" and "chat1" make the provider return two separate
        // ChatViewModel instances scoped to the activity, one per question.
        val chats = listOf("Who was Moses?", "Who was Ruth?").mapIndexed { i, q ->
            ViewModelProvider(compose.activity)["chat$i", ChatViewModel::class.java].also { it.sendMessage(q) }
        }
        // The block yields null until neither view model is still generating, so the test waits
        // for both replies.
        waitFor { chats.takeIf { list -> list.none { it.isGenerating.value } } }
        compose.tap("History", exact = true)
        compose.waitShows("Who was Moses?")
        compose.waitShows("Who was Ruth?")
        compose.tap("Who was Moses?", exact = true)
        // The expected reply quotes the question, which proves that tapping the entry opened the
        // Moses conversation.
        compose.waitShows("Stand-in reply to \"Who was Moses?\".")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitShows("Who was Ruth?")

        // The query is typed in lowercase, yet "Who was Ruth?" must stay listed while Moses
        // disappears, so the filter is expected to ignore case.
        iconButton(0)
        compose.onNode(hasSetTextAction()).performTextInput("ruth")
        compose.waitGone("Who was Moses?")
        // The test swipes the first node carrying the text, because the text may sit in more than
        // one node.
        compose.onAllNodesWithText("Who was Ruth?").onFirst().performTouchInput { swipeLeft() }
        compose.waitGone("Who was Ruth?")
        // After the query is cleared and the first icon button is tapped again, only Moses
        // returns, because the swipe removed Ruth.
        compose.onNode(hasSetTextAction()).performTextClearance()
        iconButton(0)
        compose.waitShows("Who was Moses?")

        // Cancel must close the dialog and keep the list; a second open confirmed with "Yes, clear
        // all" must empty it.
        iconButton(1)
        compose.waitShows("Clear All History")
        compose.tap("Cancel", exact = true)
        compose.waitGone("Clear All History")
        compose.waitShows("Who was Moses?")
        iconButton(1)
        compose.tap("Yes, clear all", exact = true)
        compose.waitShows("No history yet")
        compose.waitGone("Who was Moses?")
    }

    /**
     * Passes through History to prove nothing is stored before the test adds conversations, then
     * returns Home.
     */
    private fun empty() {
        compose.tap("History", exact = true)
        compose.waitShows("No history yet")
        compose.tap("Home", exact = true)
        compose.waitShows("Start Chat")
    }
}
