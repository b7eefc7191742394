/*
 * Chooses a vertical slide-in for the incoming screen when navigation comes from the settings,
 * start-chat or chat route, and null for any other route.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideInVerticalRoutes : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return when (scope.initialState.destination.route) {
            // The offset lambda returns the full height, so content starts one height below and
            // rises into place over 400 ms.
            Screen.Settings.route -> slideInVertically(tween(400, 0)) { it }
            Screen.StartChat.route -> slideInVertically(tween(400, 0)) { it }
            // The chat route is matched with its full query template, because the compared route
            // includes the argument placeholders.
            Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}" -> slideInVertically(tween(400, 0)) { it }
            else -> null
        }
    }
}
