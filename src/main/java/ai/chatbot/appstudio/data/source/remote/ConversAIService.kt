/*
 * Retrofit endpoints that post JSON bodies. The two streaming calls hit the same completions path
 * and return an unbuffered ResponseBody, which the caller must read and close.
 */
package ai.chatbot.appstudio.data.source.remote

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface ConversAIService {
    @Streaming
    @POST("chat/completions")
    fun textCompletionsWithStream(@Body body: JsonObject): Call<ResponseBody>

    @Streaming
    @POST("chat/completions")
    fun textCompletionsTurboWithStream(@Body body: JsonObject): Call<ResponseBody>

    @POST("moderations")
    fun textModerations(@Body body: JsonObject): Call<ResponseBody>
}
