/*
 * Picks an enter animation from the route of the screen being left. Leaving StartChat,
 * AiAssistants or History gives a 400 ms horizontal slide whose start offset comes from a matching
 * offset object, and any other origin gives null.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

class ChatEnterTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return when (scope.initialState.destination.route) {
            Screen.StartChat.route -> slideInHorizontally(
                animationSpec = tween(400),
                initialOffsetX = ChatEnterFromStartChatOffset()
            )

            Screen.AiAssistants.route -> slideInHorizontally(
                animationSpec = tween(400),
                initialOffsetX = ChatEnterFromAiAssistantsOffset()
            )

            Screen.History.route -> slideInHorizontally(
                animationSpec = tween(400),
                initialOffsetX = ChatEnterFromHistoryOffset()
            )

            else -> {
                // Null means this class supplies no enter animation for origins outside the three
                // listed routes.
                null
            }
        }
    }
}
