/*
 * Defines the fixed set of bottom navigation tabs, each pairing a label string, an icon, a filled
 * icon and its Screen route.
 */
package ai.chatbot.appstudio.navigation

import ai.chatbot.appstudio.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Sealed, so only the four objects below exist and a when over BottomNavItem can be exhaustive.
 */
sealed class BottomNavItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val icon_filled: Int,
    val route: String
) {

    /**
     * Chat uses the same drawable for icon and icon_filled, so its picture never changes between
     * the two states.
     */
    object Chat : BottomNavItem(
        title = R.string.home,
        icon = R.drawable.home,
        icon_filled = R.drawable.home,
        route = Screen.StartChat.route
    )

    object History : BottomNavItem(
        title = R.string.history,
        icon = R.drawable.time_circle,
        icon_filled = R.drawable.time_circle_filled,
        route = Screen.History.route
    )

    object AiAssistants : BottomNavItem(
        title = R.string.ai_assistants,
        icon = R.drawable.category,
        icon_filled = R.drawable.category_filled,
        route = Screen.AiAssistants.route
    )

    object Settings : BottomNavItem(
        title = R.string.settings,
        icon = R.drawable.setting,
        icon_filled = R.drawable.setting_filled,
        route = Screen.Settings.route
    )

}
