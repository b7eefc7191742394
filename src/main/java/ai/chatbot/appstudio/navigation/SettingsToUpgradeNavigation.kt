/*
 * Callback that pushes the Upgrade route onto the back stack and takes no arguments.
 */
package ai.chatbot.appstudio.navigation

import androidx.navigation.NavHostController

internal class SettingsToUpgradeNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.Upgrade.route)
    }
}
