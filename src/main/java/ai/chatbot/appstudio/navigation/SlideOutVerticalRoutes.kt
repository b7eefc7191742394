/*
 * Chooses a vertical slide-out for the outgoing screen when navigation targets the settings,
 * start-chat or chat route, and null for any other route.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideOutVerticalRoutes : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return when (scope.targetState.destination.route) {
            // A positive full height means the outgoing content moves down until it is one whole
            // height below its start.
            Screen.Settings.route -> slideOutVertically(tween(400, 0)) { it }
            Screen.StartChat.route -> slideOutVertically(tween(400, 0)) { it }
            // As with the enter side, the chat route only matches when the string includes the
            // complete query template.
            Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}" -> slideOutVertically(tween(400, 0)) { it }
            else -> null
        }
    }
}
