/*
 * Callback that pushes Screen.Languages.route, the route string that the Languages slide
 * transitions compare against.
 */
package ai.chatbot.appstudio.navigation

import androidx.navigation.NavHostController

internal class SettingsToLanguagesNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.Languages.route)
    }
}
