/*
 * Logs under the MainActivity tag when the subscription to topic "all" succeeds.
 */
package ai.chatbot.appstudio.ui.activity

import android.util.Log

private val TopicSubscribedListener: (Void?) -> Unit = {
    Log.d("MainActivity", "Subscribed to topic: all")
}
