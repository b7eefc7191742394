/*
 * Gives a 400 ms slide out to the right when heading to StartChat, AiAssistants or History, and
 * null for any other target. All three branches build the same animation.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object MainExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(state: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return when {
            // targetOffsetX receives the full width, so { it } ends the screen one full width to
            // the right, fully off screen.
            state.targetState.destination.route == Screen.StartChat.route ->
                slideOutHorizontally(
                    targetOffsetX = { it },
                    animationSpec = tween(400)
                )
            state.targetState.destination.route == Screen.AiAssistants.route ->
                slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(400))
            state.targetState.destination.route == Screen.History.route ->
                slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(400))
            else -> null
        }
    }
}
