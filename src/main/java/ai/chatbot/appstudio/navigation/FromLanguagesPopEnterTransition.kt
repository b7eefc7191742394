/*
 * Chooses the enter animation for the screen revealed when Languages is popped: a 400 ms slide in
 * from the left through FromLanguagesPopEnterOffset, the mirror of the forward slide from the
 * right. Any other previous route gets null, so the NavHost default applies.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object FromLanguagesPopEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {

    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? = if (scope.initialState.destination.route == Screen.Languages.route) {
        slideInHorizontally(
            animationSpec = tween(400),
            initialOffsetX = FromLanguagesPopEnterOffset,
        )
    } else {
        null
    }
}
