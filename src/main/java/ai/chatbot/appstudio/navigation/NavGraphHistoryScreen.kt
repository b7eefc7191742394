package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.history.HistoryScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * History destination; it also passes the current entry's saved state so a result can be read
 * back.
 */
internal class NavGraphHistoryScreen(
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // Null when the back stack has no current entry; HistoryScreen then receives null.
        val screenResult = navController
            .currentBackStackEntry
            ?.savedStateHandle

        HistoryScreen(
            navigateToChat = NavGraphHistoryChatNavigation(navController),
            navigateToDeleteConversations = NavGraphDeleteHistoryNavigation(navController),
            savedStateHandle = screenResult,
        )
    }
}
