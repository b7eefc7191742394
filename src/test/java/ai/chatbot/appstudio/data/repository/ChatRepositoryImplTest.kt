/*
 * Streams a completion through the use case that VoiceChatActivity wires against the stub server.
 * The reply must arrive in more than one piece, and the pieces must join to the full text. A
 * request with no messages must make the flow fail with HTTP 400.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.data.model.MessageTurn
import ai.chatbot.appstudio.data.model.TextCompletionsParam
import ai.chatbot.appstudio.voice.VoiceChatActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryImplTest {
    @Test
    fun streamsTheReplyInPiecesAndFailsOnAnErrorStatus() = runBlocking {
        StubServer.shared()
        // The activity is built only to get the fully wired use case it holds.
        val useCase = Robolectric.buildActivity(VoiceChatActivity::class.java).setup().get().textCompletionsWithStreamUseCase
        // `this` is the runBlocking scope, so the stream runs inside the test's blocking
        // coroutine.
        val pieces = useCase(this, TextCompletionsParam(listOf(MessageTurn("user", "Who wrote Psalms?")), "Answer as Paul")).toList()
        // More than one emission shows that the reply was streamed rather than returned whole.
        assertTrue(pieces.size > 1)
        assertEquals("Stand-in reply to \"Who wrote Psalms?\" following \"Answer as Paul\".", pieces.joinToString(""))
        // An empty message list gets an error status from the stub, and collecting rethrows it as
        // the failure.
        val failure = runCatching { useCase(this, TextCompletionsParam(emptyList(), "Answer as Paul")).toList() }.exceptionOrNull()
        // The cast fails with ClassCastException if the error is not an HttpException, which also
        // fails the test.
        assertEquals(400, (failure as HttpException).code())
    }
}
