/*
 * Supplies the composable content for the upgrade destination, showing UpgradeScreen with the
 * given purchase helper and a back action that pops the back stack.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import ai.chatbot.appstudio.ui.upgrade.UpgradeScreen
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The same purchaseHelper instance is passed to UpgradeScreen each time this content composes.
 */
fun upgradeRoute(
    purchaseHelper: PurchaseHelper,
    navController: NavHostController
): @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    UpgradeScreen(
        purchaseHelper = purchaseHelper,
        navigateToBack = { navController.popBackStack() }
    )
}
