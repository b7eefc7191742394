/*
 * Chooses the enter animation for a screen shown after the Languages route is left: a 400 ms
 * horizontal slide in from the right edge through FromLanguagesEnterOffset. Any other previous
 * route returns null, so the NavHost default applies.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object FromLanguagesEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {

    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? = if (scope.initialState.destination.route == Screen.Languages.route) {
        slideInHorizontally(
            animationSpec = tween(400),
            initialOffsetX = FromLanguagesEnterOffset,
        )
    } else {
        null
    }
}
