package ai.chatbot.appstudio.di

import ai.chatbot.appstudio.data.repository.FirebaseRepositoryImpl
import ai.chatbot.appstudio.domain.repository.FirebaseRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The update check on its own, so that a test can put another answer in its place. */
@Module
@InstallIn(SingletonComponent::class)
abstract class FirebaseModule {
    @Binds
    abstract fun bindFirebaseRepository(impl: FirebaseRepositoryImpl): FirebaseRepository
}
