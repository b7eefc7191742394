/*
 * Shared callback that does nothing, for slots needing a () -> Unit.
 */
package ai.chatbot.appstudio.ui.history

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
