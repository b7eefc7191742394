/*
 * Application class whose Hilt-generated base class sets up the app-wide component.
 */
package ai.chatbot.appstudio

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ConversAIApp : Hilt_ConversAIApp()
