/*
 * Callback object that opens the chat for the conversation in currentItem, calling
 * currentConversation on each invoke.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.data.model.ConversationModel
import androidx.compose.runtime.State

class ChatNavigationAction(
    private val navigateToChat: (String, String, List<String>?, String) -> Unit,
    private val currentItem: State<ConversationModel>,
) : () -> Unit {
    override fun invoke() {
        navigateToChat("", "", null, currentConversation(currentItem).id)
    }
}
