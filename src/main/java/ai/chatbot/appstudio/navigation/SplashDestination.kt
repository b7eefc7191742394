/*
 * Renders the splash screen for a nav graph entry and, once the splash calls back, navigates to
 * the start chat route.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.splash.SplashScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class SplashDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
    SplashScreen {
        // A plain navigate with no options pushes start chat on top, leaving the splash entry
        // beneath it on the back stack.
        navController.navigate(Screen.StartChat.route)
    }
}
}
