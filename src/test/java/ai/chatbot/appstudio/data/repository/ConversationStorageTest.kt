/*
 * Stores two chats through ChatViewModel and reads them back through HistoryViewModel. It deletes
 * one conversation and checks that its messages go too, then deletes all. Each chat view model is
 * created under a fresh key with an "id" argument, as navigation would supply it. The helpers poll
 * with StartApp.settle so background work can finish.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.StartApp
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.chat.ChatViewModel
import ai.chatbot.appstudio.ui.history.HistoryViewModel
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ConversationStorageTest {
    /**
     * Polls for up to ten seconds, settling 50 ms between checks, and throws
     * IllegalStateException("timed out") when time runs out.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000
        while (!condition()) check(System.nanoTime() < end) { "timed out" }.also { StartApp.settle(50) }
    }

    @Test
    fun storesConversationsWithMessagesAndDeletesOneThenAll() {
        StubServer.shared()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var n = 0
        // A chat as the navigation opens it: "id" names a stored conversation, none starts a new one.
        fun chat(id: String?) = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory,
            MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("id" to id)) }
        )["chat${n++}", ChatViewModel::class.java]
        // Opening a chat loads its messages in the background, so it waits 500 ms before reading
        // the question and answer pairs.
        fun messages(id: String) = chat(id).also { StartApp.settle(500) }.messages.map { it.question to it.answer }
        val history = ViewModelProvider(activity)[HistoryViewModel::class.java]
        // Starts a fetch, waits until isFetching drops, then returns the fetched list.
        fun stored() = history.run { getConversations(); until { !isFetching.value }; conversationsState.value }

        // Both questions are sent before any waiting, so the two generations run at the same time.
        listOf("Who was Moses?", "Who was Ruth?").map { q -> chat(null).also { it.sendMessage(q) } }
            .forEach { until { !it.isGenerating.value } }
        // A conversation's title is its first question, and the map turns each title into its id.
        val byTitle = stored().associate { it.title to it.id }
        assertEquals(setOf("Who was Moses?", "Who was Ruth?"), byTitle.keys)
        val moses = byTitle.getValue("Who was Moses?")
        val ruth = byTitle.getValue("Who was Ruth?")
        // single() also checks that the reopened conversation has exactly one turn.
        val reopened = chat(ruth).also { until { it.messages.isNotEmpty() } }.messages.single()
        assertEquals("Who was Ruth?" to "Stand-in reply to \"Who was Ruth?\".", reopened.question to reopened.answer)

        history.deleteConversation(moses)
        until { history.conversationsState.value.size == 1 }
        assertEquals(listOf(ruth), stored().map { it.id })
        // A deleted conversation opens as an empty chat.
        assertEquals(emptyList<Any>(), messages(moses))
        history.deleteAllConversation()
        until { history.conversationsState.value.isEmpty() }
        assertEquals(emptyList<Any>(), stored())
        assertEquals(emptyList<Any>(), messages(ruth))
    }
}
