/*
 * Supplies the start chat screen's enter animation: a 400 ms horizontal slide in from the right,
 * used only when arriving from the chat route.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class StartChatEnterTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // The chat destination's registered route pattern must match this text exactly,
        // placeholders included; any other origin, or a change to that pattern, gives null and so
        // no slide.
        return if (scope.initialState.destination.route == "${Screen.Chat.route}?name={name}&role={role}&examples={examples}&id={id}") {
            slideInHorizontally(animationSpec = tween(400), initialOffsetX = StartChatEnterOffset())
        } else {
            null
        }
    }
}
