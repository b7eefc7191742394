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
import ai.chatbot.appstudio.clickText
import ai.chatbot.appstudio.textCount
import ai.chatbot.appstudio.waitForText
import ai.chatbot.appstudio.waitTextGone
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest {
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
        compose.waitForText("Start Chat")
        empty()
        val chats = listOf("Who was Moses?", "Who was Ruth?").mapIndexed { i, q ->
            ViewModelProvider(compose.activity)["chat$i", ChatViewModel::class.java].also { it.sendMessage(q) }
        }
        waitFor { chats.takeIf { list -> list.none { it.isGenerating.value } } }
        compose.clickText("History")
        compose.waitForText("Who was Moses?")
        compose.waitForText("Who was Ruth?")
        compose.clickText("Who was Moses?")
        compose.waitForText("Stand-in reply to \"Who was Moses?\".")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForText("Who was Ruth?")

        iconButton(0)
        compose.onNode(hasSetTextAction()).performTextInput("ruth")
        compose.waitTextGone("Who was Moses?")
        compose.onAllNodesWithText("Who was Ruth?").onFirst().performTouchInput { swipeLeft() }
        compose.waitTextGone("Who was Ruth?")
        compose.onNode(hasSetTextAction()).performTextClearance()
        iconButton(0)
        compose.waitForText("Who was Moses?")

        iconButton(1)
        compose.waitForText("Clear All History")
        compose.clickText("Cancel")
        compose.waitTextGone("Clear All History")
        compose.waitForText("Who was Moses?")
        iconButton(1)
        compose.clickText("Yes, clear all")
        compose.waitForText("No history yet")
        compose.waitTextGone("Who was Moses?")
    }

    private fun empty() {
        compose.clickText("History")
        compose.waitForText("No history yet")
        compose.clickText("Home")
        compose.waitForText("Start Chat")
    }
}
