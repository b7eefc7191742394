/*
 * Renders the chat screen for a back stack entry, passing it the entry's name and examples
 * arguments along with back and paywall actions that use the controller.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.chat.ChatScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ChatRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val name = backStackEntry.arguments?.getString("name")
        // A missing argument or the literal string "null" yields an empty list. Otherwise the text
        // is split on '|', so "a|b" gives [a, b] and an empty string gives a list with one empty
        // item.
        val examples = if (backStackEntry.arguments?.getString("examples") != "null") backStackEntry.arguments?.getString("examples")?.split("|") ?: emptyList()  else emptyList()
        ChatScreen(
            onBack = { navController.popBackStack() },
            onOpenPaywall = { navController.navigate(Screen.Upgrade.route) },
            toolsName = name,
            examples = examples
        )
    }
}
