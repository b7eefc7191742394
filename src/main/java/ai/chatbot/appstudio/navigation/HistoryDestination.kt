/*
 * Composes the history screen for its route. It hands the screen two navigators, one to Chat and
 * one to the delete-history route, both bound to one NavHostController, plus a saved-state handle.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.history.HistoryScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class HistoryDestination(
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // The handle comes from the controller's current entry, not from the entry argument that
        // this method receives.
        HistoryScreen(
            navigateToChat = HistoryToChatNavigation(navController),
            navigateToDeleteConversations = HistoryToDeleteHistoryNavigation(navController),
            // Null when the back stack has no current entry.
            savedStateHandle = navController.currentBackStackEntry?.savedStateHandle,
        )
    }
}
