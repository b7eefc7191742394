package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.chat.ChatViewModel
import ai.chatbot.appstudio.waitFor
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
    init {
        StubServer.shared()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size
    private fun shows(text: String) = compose.waitUntil(10_000) { count(text) > 0 }
    private fun gone(text: String) = compose.waitUntil(10_000) { count(text) == 0 }
    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    /** The app bar's icon buttons (search, then trash), which carry no text. */
    private fun iconButton(index: Int) = compose.onAllNodes(
        hasClickAction() and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
    )[index].performClick()

    @Test
    fun listsReopensSearchesSwipesAwayAndDeletesAll() {
        shows("Start Chat")
        empty()
        val chats = listOf("Who was Moses?", "Who was Ruth?").mapIndexed { i, q ->
            ViewModelProvider(compose.activity)["chat$i", ChatViewModel::class.java].also { it.sendMessage(q) }
        }
        waitFor { chats.takeIf { list -> list.none { it.isGenerating.value } } }
        click("History")
        shows("Who was Moses?")
        shows("Who was Ruth?")
        click("Who was Moses?")
        shows("Stand-in reply to \"Who was Moses?\".")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        shows("Who was Ruth?")

        iconButton(0)
        compose.onNode(hasSetTextAction()).performTextInput("ruth")
        gone("Who was Moses?")
        compose.onAllNodesWithText("Who was Ruth?").onFirst().performTouchInput { swipeLeft() }
        gone("Who was Ruth?")
        compose.onNode(hasSetTextAction()).performTextClearance()
        iconButton(0)
        shows("Who was Moses?")

        iconButton(1)
        shows("Clear All History")
        click("Cancel")
        gone("Clear All History")
        shows("Who was Moses?")
        iconButton(1)
        click("Yes, clear all")
        shows("No history yet")
        gone("Who was Moses?")
    }

    private fun empty() {
        click("History")
        shows("No history yet")
        click("Home")
        shows("Start Chat")
    }
}
