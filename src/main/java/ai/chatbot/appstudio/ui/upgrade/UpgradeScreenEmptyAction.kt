/*
 * Defines a singleton () -> Unit whose invoke does nothing.
 */
package ai.chatbot.appstudio.ui.upgrade

private object UpgradeScreenEmptyAction : () -> Unit {

    override fun invoke() {

    }
}
