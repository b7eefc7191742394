/*
 * Behaves like ChatNavigationAction: on invoke it opens the chat whose id comes from
 * currentConversation(currentItem), passing empty strings and null for the other arguments.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.data.model.ConversationModel
import androidx.compose.runtime.State

class SwipeChatNavigationAction(
    private val navigateToChat: (String, String, List<String>?, String) -> Unit,
    private val currentItem: State<ConversationModel>,
) : () -> Unit {
    override fun invoke() {
        navigateToChat("", "", null, currentConversation(currentItem).id)
    }
}
