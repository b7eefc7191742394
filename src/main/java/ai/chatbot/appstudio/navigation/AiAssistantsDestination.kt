/*
 * Renders the assistants list for its navigation route, giving the screen a chat navigator bound
 * to the shared NavHostController; the screen takes no input from the animation scope or the back
 * stack entry.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.assistants.AiAssistantsScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AiAssistantsDestination(
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        AiAssistantsScreen(
            navigateToChat = AiAssistantsToChatNavigation(navController),
        )
    }
}
