/*
 * Composes the settings screen for its route. It forwards the dark-mode state, the
 * NavHostController, the purchase helper and the preference repository received at construction.
 * Navigation to Languages and Upgrade goes in as small callback objects bound to the same
 * controller. Any write to darkMode reaches every reader of that same MutableState.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.settings.SettingsScreen
import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SettingsDestination(
    private val darkMode: MutableState<Boolean>,
    private val navController: NavHostController,
    private val purchaseHelper: PurchaseHelper,
    private val preferenceRepository: PreferenceRepository,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // The controller is passed by position as the third argument, between the two named
        // navigation callbacks.
        SettingsScreen(
            darkMode,
            navigateToLanguages = SettingsToLanguagesNavigation(navController),
            navController,
            navigateToUpgrade = SettingsToUpgradeNavigation(navController),
            purchaseHelper = purchaseHelper,
            preferenceRepository = preferenceRepository,
        )
    }
}
