/*
 * Gives a horizontal slide-out exit transition when the entry being entered has the settings
 * route, otherwise null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SettingsExitHorizontalFull : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return if (scope.targetState.destination.route == Screen.Settings.route)
            // The target offset is the full width, so the outgoing content ends one whole width to
            // the right, over 400 ms.
            slideOutHorizontally(tween(400, 0), { fullWidth -> fullWidth })
        else null
    }
}
