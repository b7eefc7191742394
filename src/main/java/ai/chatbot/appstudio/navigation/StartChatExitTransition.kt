/*
 * Supplies the start chat screen's exit animation: a 400 ms slide one full width to the left, used
 * only when heading to the chat route.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class StartChatExitTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Checks the target state, the entry being navigated to; it must equal the chat route
        // pattern character for character, otherwise null is returned.
        return if (scope.targetState.destination.route == "${Screen.Chat.route}?name={name}&role={role}&examples={examples}&id={id}") {
            slideOutHorizontally(animationSpec = tween(400), targetOffsetX = StartChatExitOffset())
        } else {
            null
        }
    }
}
