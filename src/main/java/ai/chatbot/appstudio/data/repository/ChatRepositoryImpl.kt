/*
 * Builds a streaming chat-completions JSON body from a TextCompletionsParam, sends it through
 * ConversAIService, and turns the server-sent event lines of the reply into content pieces. The
 * Retrofit call, the reader job and the callbackFlow are tied together, so closing one stops the
 * others.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.data.model.TextCompletionsParam
import ai.chatbot.appstudio.data.source.remote.ConversAIService
import ai.chatbot.appstudio.domain.repository.ChatRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Reads the streamed answer on Dispatchers.IO in the caller's scope and emits each non-empty
 * content piece as it arrives; the flow ends at `[DONE]` or the end of the body, ends when the
 * scope is cancelled, and fails with the request's error (an HttpException for an error status).
 */
class ChatRepositoryImpl @Inject constructor(
    private val conversAIService: ConversAIService
) : ChatRepository {
    override fun textCompletionsWithStream(scope: CoroutineScope, params: TextCompletionsParam): Flow<String?> =
        callbackFlow {
            // Created before the job so that awaitClose can cancel it, even if execute has not
            // started yet.
            val call = conversAIService.textCompletionsWithStream(params.toRequestBody())
            val job = scope.launch(Dispatchers.IO) {
                runCatching {
                    val response = call.execute()
                    if (!response.isSuccessful) throw HttpException(response)
                    response.body()!!.charStream().useLines { lines ->
                        for (line in lines) {
                            // Skips blank separator lines and any other event fields.
                            if (!line.startsWith("data:")) continue
                            val data = line.substringAfter("data:").trim()
                            if (data == "[DONE]") break
                            // A delta with no content, or with a JSON null content such as a
                            // role-only first chunk, yields null, and nothing is sent.
                            val piece = JsonParser.parseString(data).asJsonObject.getAsJsonArray("choices")
                                ?.firstOrNull()?.asJsonObject?.getAsJsonObject("delta")?.get("content")
                                ?.takeUnless { it.isJsonNull }?.asString
                            if (!piece.isNullOrEmpty()) send(piece)
                        }
                    }
                }.exceptionOrNull()?.let { if (it !is CancellationException) close(it) }
            }
            // Lets the collector finish normally once reading ends; a close that comes after
            // close(it) has no effect.
            job.invokeOnCompletion { close() }
            awaitClose { call.cancel(); job.cancel() }
        }

    /**
     * Example: promptText "Be brief" plus one user turn gives messages [system, user], in that
     * order.
     */
    private fun TextCompletionsParam.toRequestBody() = JsonObject().apply {
        addProperty("model", model)
        add("messages", JsonArray().apply {
            if (promptText.isNotEmpty()) add(turn("system", promptText))
            messagesTurbo.forEach { add(turn(it.role, it.content)) }
        })
        addProperty("stream", true)
    }

    private fun turn(role: String, content: String) = JsonObject().apply {
        addProperty("role", role)
        addProperty("content", content)
    }
}
