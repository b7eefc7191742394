/*
 * Callback object that forwards straight to the injected delete-conversations navigation function.
 */
package ai.chatbot.appstudio.ui.history

class DeleteConversationsAction(
    private val navigateToDeleteConversations: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigateToDeleteConversations()
    }
}
