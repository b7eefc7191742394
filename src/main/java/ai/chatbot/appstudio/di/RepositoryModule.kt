/*
 * Tells Hilt which implementation to supply for each repository interface in the app-wide
 * component.
 */
package ai.chatbot.appstudio.di

import ai.chatbot.appstudio.data.repository.ChatRepositoryImpl
import ai.chatbot.appstudio.data.repository.ConversationRepositoryImpl
import ai.chatbot.appstudio.data.repository.FirebaseRepositoryImpl
import ai.chatbot.appstudio.data.repository.MessageRepositoryImpl
import ai.chatbot.appstudio.data.repository.PreferenceRepositoryImpl
import ai.chatbot.appstudio.domain.repository.ChatRepository
import ai.chatbot.appstudio.domain.repository.ConversationRepository
import ai.chatbot.appstudio.domain.repository.FirebaseRepository
import ai.chatbot.appstudio.domain.repository.MessageRepository
import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindPreferenceRepository(impl: PreferenceRepositoryImpl): PreferenceRepository

    @Binds
    abstract fun bindConversationRepository(impl: ConversationRepositoryImpl): ConversationRepository

    @Binds
    abstract fun bindMessageRepository(impl: MessageRepositoryImpl): MessageRepository

    /**
     * ChatRepositoryImpl, ConversationRepositoryImpl, MessageRepositoryImpl and
     * FirebaseRepositoryImpl carry no scope annotation, so each injection builds a new instance.
     * They keep no state beyond their injected DAO or service.
     */
    @Binds
    abstract fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    @Binds
    abstract fun bindFirebaseRepository(impl: FirebaseRepositoryImpl): FirebaseRepository
}
