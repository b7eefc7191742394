/*
 * Callback that pushes the delete-history route onto the controller's back stack, passing no
 * arguments.
 */
package ai.chatbot.appstudio.navigation

import androidx.navigation.NavHostController

internal class HistoryToDeleteHistoryNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.DeleteHistory.route)
    }
}
