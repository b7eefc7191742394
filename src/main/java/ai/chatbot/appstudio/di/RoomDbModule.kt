/*
 * Hilt bindings that build one app-wide Room database in the file "conversAIdb.db" and hand out
 * its DAO. Every injection of the DAO shares that single database instance.
 */
package ai.chatbot.appstudio.di

import ai.chatbot.appstudio.data.source.local.ConversAIDao
import ai.chatbot.appstudio.data.source.local.ConversAIDatabase
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RoomDbModule {
    /**
     * If the schema version changes and no migration exists, destructive fallback drops and
     * recreates the tables, which deletes every stored conversation.
     */
    @Singleton
    @Provides
    fun provideRoomDb(@ApplicationContext appContext: Context): ConversAIDatabase =
        Room.databaseBuilder(
            appContext,
            ConversAIDatabase::class.java,
            "conversAIdb.db"
        ).fallbackToDestructiveMigration()
            .build()

    @Singleton
    @Provides
    fun provideConversAIDao(conversAIDatabase: ConversAIDatabase): ConversAIDao =
        conversAIDatabase.conversAIDao()

}
