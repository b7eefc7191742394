/*
 * Gives a slide-out exit transition to the left when navigation targets the settings route,
 * otherwise null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SettingsExitHorizontalReverse : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return if (scope.targetState.destination.route == Screen.Settings.route)
            // Negating the width moves the outgoing content to the left, so a 1080 px width ends
            // at -1080.
            slideOutHorizontally(tween(400, 0), { fullWidth -> -fullWidth })
        else null
    }
}
