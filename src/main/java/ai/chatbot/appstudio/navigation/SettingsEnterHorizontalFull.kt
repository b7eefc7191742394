/*
 * Gives a horizontal slide-in enter transition when the entry being left has the settings route,
 * otherwise null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SettingsEnterHorizontalFull : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return if (scope.initialState.destination.route == Screen.Settings.route)
            // The offset equals the full width, so content starts one width to the right (for
            // example 1080 px) and slides to 0.
            slideInHorizontally(tween(400, 0), { fullWidth -> fullWidth })
        else null
    }
}
