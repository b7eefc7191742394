package ai.chatbot.appstudio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object FromChatPopEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {

    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition? {
        // Must match the registered pattern string exactly, query placeholders included; any other
        // template never equals it and no slide runs. Only entries leaving the Chat destination
        // get the slide; returning null leaves the choice to the NavHost default.
        return if (scope.initialState.destination.route == Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}") {
            // Over 400 ms the incoming screen moves from the left edge to its resting position.
            slideInHorizontally(
                animationSpec = tween(durationMillis = 400),
                initialOffsetX = FromChatPopEnterOffset,
            )
        } else {
            null
        }
    }
}
