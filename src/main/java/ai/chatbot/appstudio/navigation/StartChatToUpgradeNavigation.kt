/*
 * Callback that pushes the upgrade route onto the shared navigation controller's back stack.
 */
package ai.chatbot.appstudio.navigation

import androidx.navigation.NavHostController

class StartChatToUpgradeNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Upgrade.route)
    }
}
