/*
 * Gives a 400 ms slide in from the right, starting one full width away, when the screen being left
 * is the Chat route; otherwise it returns null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object FromChatEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(state: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return when {
            // A destination's route is the registered pattern with its placeholders, so the whole
            // pattern must match here, not just the base route.
            state.initialState.destination.route == Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}" ->
                slideInHorizontally(initialOffsetX = { it }, animationSpec = tween(400))
            else -> null
        }
    }
}
