/*
 * Picks the enter transition for the incoming screen: a horizontal slide-in when navigation comes
 * from the settings route, otherwise null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SettingsEnterHorizontal : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // initialState is the entry being left, so this checks where navigation came from, by
        // exact route string equality.
        return if (scope.initialState.destination.route == Screen.Settings.route)
            // SettingsEnterOffset sets the starting x offset, over a 400 ms tween with no delay.
            slideInHorizontally(tween(400, 0), SettingsEnterOffset)
        else null
    }
}
