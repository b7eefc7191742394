/*
 * Gives a 400 ms slide out to the left when the screen being navigated to is the Chat route,
 * matched by its full placeholder pattern; any other target gives null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ToChatExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * { -it } moves the outgoing screen by its negative full width, ending it fully past the left
     * edge.
     */
    override fun invoke(state: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return when {
            // Must stay identical to the pattern in FromChatEnterTransition and to the registered Chat
            // route.
            state.targetState.destination.route == Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}" ->
                slideOutHorizontally(targetOffsetX = { -it }, animationSpec = tween(400))
            else -> null
        }
    }
}
