/*
 * Supplies the composable content for the language destination, showing LanguageScreen and handing
 * its back action to the navigation controller.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.language.LanguageScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The returned lambda has the content type a Compose navigation destination takes; back pops the
 * current entry.
 */
fun languageRoute(
    navController: NavHostController
): @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    LanguageScreen(
        onBack = { navController.popBackStack() }
    )
}
