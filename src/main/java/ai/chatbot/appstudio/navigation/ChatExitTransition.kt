/*
 * Picks an exit animation from the route of the screen being navigated to. Heading to StartChat,
 * AiAssistants or History gives a 400 ms horizontal slide whose end offset comes from a matching
 * offset object, and any other target gives null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class ChatExitTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Matching on targetState rather than initialState makes the choice depend on where
        // navigation goes, not where it came from.
        return when (scope.targetState.destination.route) {
            Screen.StartChat.route -> slideOutHorizontally(
                animationSpec = tween(400),
                targetOffsetX = ChatExitToStartChatOffset()
            )

            Screen.AiAssistants.route -> slideOutHorizontally(
                animationSpec = tween(400),
                targetOffsetX = ChatExitToAiAssistantsOffset()
            )

            Screen.History.route -> slideOutHorizontally(
                animationSpec = tween(400),
                targetOffsetX = ChatExitToHistoryOffset()
            )

            else -> {
                null
            }
        }
    }
}
