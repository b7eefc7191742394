/*
 * Gives a 400 ms slide in from the right when returning from StartChat, AiAssistants or History,
 * and null for any other origin. All three branches build the same animation.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object MainEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(state: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return when {
            // initialOffsetX receives the full width, so { it } starts the screen one full width
            // to the right of its resting place.
            state.initialState.destination.route == Screen.StartChat.route ->
                slideInHorizontally(
                    initialOffsetX = { it },
                    animationSpec = tween(400)
                )
            state.initialState.destination.route == Screen.AiAssistants.route ->
                slideInHorizontally(initialOffsetX = { it }, animationSpec = tween(400))
            state.initialState.destination.route == Screen.History.route ->
                slideInHorizontally(initialOffsetX = { it }, animationSpec = tween(400))
            else -> null
        }
    }
}
