/*
 * Builds one app-wide Gson, OkHttpClient, Retrofit and ConversAIService, each feeding the next. As
 * a result, every chat request shares the same client, connection pool and timeouts.
 */
package ai.chatbot.appstudio.di

import ai.chatbot.appstudio.BuildConfig
import ai.chatbot.appstudio.data.source.remote.ConversAIService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    /** The read timeout bounds the wait between two streamed pieces, not the whole answer. */
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit rejects a base URL that lacks a trailing slash, so an appstudio.chat.url override
     * must end in '/'. Relative service paths resolve under it.
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.CHAT_API_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * The service implementation is generated at runtime from the interface's annotations.
     */
    @Singleton
    @Provides
    fun provideConversAIService(retrofit: Retrofit): ConversAIService =
        retrofit.create(ConversAIService::class.java)
}
