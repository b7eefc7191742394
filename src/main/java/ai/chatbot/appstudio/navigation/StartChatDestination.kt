/*
 * Renders the start chat screen for its nav graph entry. It hands the screen navigation callbacks
 * built on the shared controller, plus the purchase helper, preference repository and PayG return
 * handler given at construction.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.startchat.StartChatScreen
import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class StartChatDestination(
    private val purchaseHelper: PurchaseHelper,
    private val preferenceRepository: PreferenceRepository,
    private val onHandlePayGReturn: (Uri) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
    // Fresh callback objects are built each time this runs, and each one wraps the same
    // controller, so chat and upgrade navigation push onto one shared back stack.
    StartChatScreen(
        navigateToChat = StartChatToChatNavigation(navController),
        navigateToUpgrade = StartChatToUpgradeNavigation(navController),
        purchaseHelper = purchaseHelper,
        preferenceRepository = preferenceRepository,
        onHandlePayGReturn = onHandlePayGReturn,
    )
}
}
