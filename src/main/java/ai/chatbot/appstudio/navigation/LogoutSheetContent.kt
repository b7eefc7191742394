/*
 * Shows the logout bottom sheet: dismissing it pops the sheet off the back stack, and logging out
 * navigates to Splash.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.settings.LogoutBottomSheet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class LogoutSheetContent(
    private val navController: NavHostController
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        LogoutBottomSheet(
            onDismiss = { navController.popBackStack() },
            onLogout = {
                // Navigate to Splash and clear the back stack up to and including it.
                navController.navigate(Screen.Splash.route) {
                    // Inclusive also removes any existing Splash entry, so the new one replaces it
                    // and Back afterwards cannot reach the screens that were above it.
                    popUpTo(Screen.Splash.route) { inclusive = true }
                }
            },
        )
    }
}
