/*
 * Chooses the exit animation for a screen being left when the target is the Languages route: a 400
 * ms slide out to the left through ToLanguagesExitOffset. It checks targetState, where the enter
 * transitions check initialState. Any other target returns null, so the NavHost default applies.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ToLanguagesExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {

    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition? = if (scope.targetState.destination.route == Screen.Languages.route) {
        slideOutHorizontally(
            animationSpec = tween(400),
            targetOffsetX = ToLanguagesExitOffset,
        )
    } else {
        null
    }
}
