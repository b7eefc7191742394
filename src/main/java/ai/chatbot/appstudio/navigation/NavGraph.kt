/*
 * Declares every destination of the app's NavHost, starting at Splash, and also sets the bottom
 * bar's visibility on each change of the current entry. Screens are built by small destination and
 * navigation classes that all share this one NavHostController. Many transition lambdas try a
 * route-specific transition first and fall back with ?: when it returns null, so a screen can
 * animate differently depending on the route it comes from or goes to. Results pass between
 * entries through saved state, as the delete-history sheet does for History.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.history.DeleteHistoryBottomSheet
import ai.chatbot.appstudio.ui.settings.AboutUsScreen
import ai.chatbot.appstudio.ui.settings.PrivacyPolicyScreen
import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import android.net.Uri
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.currentStateAsState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument

/**
 * purchaseHelper goes to StartChat, Settings and Upgrade; onPayGReturn only to StartChat;
 * darkTheme only to Settings.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    bottomBarState: MutableState<Boolean>,
    darkTheme: MutableState<Boolean>,
    purchaseHelper: PurchaseHelper,
    preferenceRepository: PreferenceRepository,
    onPayGReturn: (Uri) -> Unit
) {
    // The bottom bar shows on the four tab routes only.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Reading the entry as state recomposes this on every navigation. For Chat the route compared
    // is the full registered pattern with its placeholders, not the plain "chat_screen".
    bottomBarState.value = BottomNavItems.any { it.route == currentRoute }

    // Splash navigates on to StartChat itself when its screen reports it is done.
    NavHost(navController = navController, startDestination = Screen.Splash.route) {
        // Each destination object is built anew on composition and called with the animation scope
        // and the back stack entry.
        composable(Screen.Splash.route) { SplashDestination(navController)(this, it) }
        // When the StartChat-specific transition returns null, the Settings-style horizontal slide
        // after ?: is used instead.
        composable(
            Screen.StartChat.route,
            enterTransition = { StartChatEnterTransition()(this) ?: SettingsEnterHorizontal(this) },
            exitTransition = { StartChatExitTransition()(this) ?: SettingsExitHorizontalReverse(this) },
            popEnterTransition = StartChatPopEnterTransition()
        ) { StartChatDestination(purchaseHelper, preferenceRepository, onPayGReturn, navController)(this, it) }
        // All four query arguments are nullable with a null default. So an argument left out of
        // the URL, as id is when coming from StartChat, arrives as null.
        composable(
            Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}",
            arguments = listOf("name", "role", "examples", "id").map { navArgument(it) { nullable = true; defaultValue = null } },
            enterTransition = ChatEnterTransition(),
            exitTransition = ChatExitTransition(),
            popEnterTransition = { slideInHorizontally(tween(400), ChatPopEnterOffset()) },
            popExitTransition = MainExitTransition
        ) { ChatRouteContent(navController)(this, it) }
        // History and AiAssistants use the same transitions: Chat-specific ones when moving to or
        // from Chat, and Settings-style horizontal slides otherwise.
        composable(
            Screen.History.route,
            enterTransition = { FromChatEnterTransition(this) ?: SettingsEnterHorizontal(this) },
            exitTransition = { ToChatExitTransition(this) ?: SettingsExitHorizontalReverse(this) },
            popEnterTransition = FromChatPopEnterTransition
        ) { entry ->
            // Read so that History recomposes, and reads "is_delete", when the delete sheet closes.
            entry.lifecycle.currentStateAsState().value
            // The lifecycle read above precedes this call so the screen is recomposed when the
            // entry resumes after the sheet closes.
            HistoryDestination(navController)(this, entry)
        }
        composable(
            Screen.AiAssistants.route,
            enterTransition = { FromChatEnterTransition(this) ?: SettingsEnterHorizontal(this) },
            exitTransition = { ToChatExitTransition(this) ?: SettingsExitHorizontalReverse(this) },
            popEnterTransition = FromChatPopEnterTransition
        ) { AiAssistantsDestination(navController)(this, it) }
        // Settings pairs with Languages: on the way there it exits to the left, and when Languages
        // is popped it comes back in from the left.
        composable(
            Screen.Settings.route,
            enterTransition = { MainEnterTransition(this) ?: FromLanguagesEnterTransition(this) },
            exitTransition = { MainExitTransition(this) ?: ToLanguagesExitTransition(this) },
            popEnterTransition = FromLanguagesPopEnterTransition
        ) { SettingsDestination(darkTheme, navController, purchaseHelper, preferenceRepository)(this, it) }
        // Only enter and pop-exit are set, so Upgrade slides vertically in and out while the other
        // two directions use the NavHost defaults.
        composable(
            Screen.Upgrade.route,
            enterTransition = SlideInVerticalRoutes,
            popExitTransition = SlideOutVerticalRoutes,
            content = upgradeRoute(purchaseHelper, navController)
        )
        // These full-width slides move together with ToLanguagesExitTransition and
        // FromLanguagesPopEnterTransition on Settings.
        composable(
            Screen.Languages.route,
            enterTransition = SettingsEnterHorizontalFull,
            popExitTransition = SettingsExitHorizontalFull,
            content = languageRoute(navController)
        )
        // These two routes are plain strings, not Screen objects, so any navigate call must spell
        // them exactly.
        composable(
            "privacy_policy_screen",
            enterTransition = SettingsEnterHorizontalFull,
            popExitTransition = SettingsExitHorizontalFull
        ) { PrivacyPolicyScreen(onBack = { navController.popBackStack() }) }
        composable(
            "about_us_screen",
            enterTransition = SettingsEnterHorizontalFull,
            popExitTransition = SettingsExitHorizontalFull
        ) { AboutUsScreen(onBack = { navController.popBackStack() }) }
        // As a dialog destination it sits over History, which stays the previous back stack entry
        // targeted below.
        dialog(Screen.DeleteHistory.route) {
            // Confirm writes the flag before popping, so it is already set when History becomes
            // current again.
            DeleteHistoryBottomSheet(
                onCancelClick = { navController.popBackStack() },
                onConfirmClick = {
                    // HistoryScreen reads and clears this flag from its own entry's saved state.
                    navController.previousBackStackEntry?.savedStateHandle?.set("is_delete", true)
                    navController.popBackStack()
                }
            )
        }
        // Here this is the Column's scope, passed where other routes pass an animation scope.
        dialog(Screen.Logout.route) { Column { LogoutSheetContent(navController)(this, it) } }
    }
}
