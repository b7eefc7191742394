/*
 * Runs the chat screen in MainActivity against the stub server. Questions are typed into the text
 * field and sent with the Send button, and each answer is awaited by its text. The first test
 * covers answers, the free-message count, the answer's white text, copy, share and the History
 * list. The second covers empty input and zero free messages. The third swaps in a failing stream
 * through reflection to check that a partial answer and the error stay on screen.
 */
package ai.chatbot.appstudio.ui.chat

import ai.chatbot.appstudio.StartApp
import ai.chatbot.appstudio.data.model.TextCompletionsParam
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.waitFor
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import ai.chatbot.appstudio.domain.repository.ChatRepository
import ai.chatbot.appstudio.domain.use_case.message.TextCompletionsWithStreamUseCase
import ai.chatbot.appstudio.ui.activity.MainActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest {
    init {
        StubServer.shared()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so it always uses the rule's current activity.
     */
    private val prefs get() = compose.activity.preferenceRepository

    /**
     * Fails with the rule's timeout once seconds pass without the text appearing anywhere.
     */
    private fun shows(text: String, seconds: Long = 10) = compose.waitUntil(seconds * 1000) {
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openChat() {
        shows("Start Chat")
        compose.onAllNodesWithText("Start Chat").onFirst().performClick()
        shows("Ask me anything")
    }

    private fun ask(question: String) {
        // onNode requires exactly one node with a set-text action on screen.
        compose.onNode(hasSetTextAction()).performTextInput(question)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    /**
     * Counts chat requests the stub has received, to show whether a send reached the server.
     */
    private fun chats() = StubServer.shared().requests().count { it == "POST /v1/chat/completions" }

    /** The chat's view model, held by its navigation entry's store (inside the activity's NavControllerViewModel). */
    private fun chatViewModel(): ChatViewModel {
        val store = compose.activity.viewModelStore
        // The activity's store holds a single NavControllerViewModel.
        val nav = store.keys().mapNotNull { store[it] }.single { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
        // single() fails unless exactly one ChatViewModel exists across all entries.
        return stores.values.flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance<ChatViewModel>().single()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun asksTwoQuestionsSeesBothAnswersAndTheStoredConversation() {
        openChat()
        val left = prefs.getFreeMessageCount()
        ask("Who was Moses?")
        shows("Stand-in reply to \"Who was Moses?\".")
        // Send must be back on screen before the second question is asked.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
        ask("And his brother?")
        shows("Stand-in reply to \"And his brother?\".")
        // Each sent question uses up one free message, so two questions lower the count by 2.
        assertEquals(left - 2, prefs.getFreeMessageCount())
        val answer = compose.onAllNodesWithText("Stand-in reply to \"And his brother?\".", useUnmergedTree = true).onFirst()
        // The answer is drawn in white on its bubble.
        compose.waitForIdle()
        // The answer's window bounds mark the pixels to sample from the drawn screen.
        val box = answer.fetchSemanticsNode().boundsInWindow
        val screen = StartApp.draw(compose.activity)
        val pixels = IntArray(box.width.toInt() * box.height.toInt())
        screen.getPixels(pixels, 0, box.width.toInt(), box.left.toInt(), box.top.toInt(), box.width.toInt(), box.height.toInt())
        // More than 20 pure white pixels inside the answer's box count as white text.
        assert(pixels.count { it == Color.WHITE } > 20) { "no white text" }
        // A long press on the answer opens the menu with Copy and Share.
        answer.performTouchInput { longClick() }
        compose.onNodeWithText("Copy").performClick()
        val clip = compose.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("Stand-in reply to \"And his brother?\".", clip.toString())
        answer.performTouchInput { longClick() }
        compose.onNodeWithText("Share").performClick()
        // Share goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()!!.action)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        shows("History")
        compose.onAllNodesWithText("History").onFirst().performClick()
        // The conversation is listed under its first question, and opening it shows both turns.
        shows("Who was Moses?")
        compose.onAllNodesWithText("Who was Moses?").onFirst().performClick()
        shows("And his brother?")
        shows("Stand-in reply to \"Who was Moses?\".")
    }

    @Test
    fun anEmptyQuestionIsNotSentAndAtZeroFreeMessagesTheUpgradeOpensInstead() {
        openChat()
        val before = chats()
        // Sending with an empty field must not reach the server.
        compose.onNodeWithContentDescription("Send").performClick()
        prefs.getFreeMessageCount()
        prefs.setFreeMessageCount(0)
        ask("Who was Ruth?")
        // With no free messages left, Send opens the upgrade screen instead of sending.
        shows("Unlimited messages")
        // Gives any request that did slip out time to reach the stub before the count is compared.
        Thread.sleep(300)
        assertEquals(before, chats())
        // The question was not added to the chat either.
        assertEquals(0, compose.onAllNodesWithText("Who was Ruth?", useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test
    fun aStreamFailingMidwayKeepsItsPartAndShowsTheError() {
        openChat()
        val chat = chatViewModel()
        val failing = object : ChatRepository {
            override fun textCompletionsWithStream(scope: CoroutineScope, params: TextCompletionsParam) =
                flow<String?> { emit("Half an "); throw IOException("connection reset") }
        }
        // The view model's private use case is replaced so its next send uses the failing
        // repository.
        ChatViewModel::class.java.getDeclaredField("textCompletionsWithStreamUseCase")
            .apply { isAccessible = true }.set(chat, TextCompletionsWithStreamUseCase(failing))
        ask("Who was Boaz?")
        shows("No connection, please try again.")
        shows("Half an")
        // Returns the view model once generation has stopped, so the stored messages are final.
        waitFor { chat.takeUnless { it.isGenerating.value } }
        // The part received before the failure is kept as the answer.
        assertEquals(listOf("Who was Boaz?" to "Half an "), chat.messages.map { it.question to it.answer })
        compose.onNodeWithText("Retry", useUnmergedTree = true).performClick()
        // Retry clears the network error.
        compose.waitUntil(5000) { !compose.shows("Network Error") }
    }
}
