/*
 * Supplies the start chat screen's enter animation on back navigation: a 400 ms slide in from the
 * left, used only when returning from the chat route.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class StartChatPopEnterTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Checks the initial state, the chat entry being left. With a width of 1080 px, the screen
        // starts at x = -1080 and slides to 0.
        return if (scope.initialState.destination.route == "${Screen.Chat.route}?name={name}&role={role}&examples={examples}&id={id}") {
            slideInHorizontally(animationSpec = tween(400), initialOffsetX = StartChatPopEnterOffset())
        } else {
            null
        }
    }
}
