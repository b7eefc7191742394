/*
 * Supplies the private preferences file "mova_shared_pref". The binding has no scope, but Android
 * caches the instance per file name, so every injection reads the same data.
 */
package ai.chatbot.appstudio.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferenceModule {
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("mova_shared_pref", Context.MODE_PRIVATE)
    }
}
