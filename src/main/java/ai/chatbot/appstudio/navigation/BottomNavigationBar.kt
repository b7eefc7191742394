/*
 * Draws the four-tab bottom bar while the shared visibility flag is true. It highlights the tab
 * whose route equals the current destination's route, and on tap it navigates without building up
 * a stack of tabs.
 */
package ai.chatbot.appstudio.navigation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * List order is the left-to-right order of the tabs.
 */
val BottomNavItems = listOf(BottomNavItem.Chat, BottomNavItem.History, BottomNavItem.AiAssistants, BottomNavItem.Settings)

@Composable
fun BottomNavigationBar(navController: NavHostController, bottomBarState: MutableState<Boolean>) {
    // Returns before composing anything, so while the flag is false the bar takes no space.
    if (!bottomBarState.value) return
    // Observed as state, so the highlight updates on every navigation, back presses included.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    BottomNavigation(backgroundColor = MaterialTheme.colors.background) {
        BottomNavItems.forEach { item ->
            val selected = navBackStackEntry?.destination?.route == item.route
            BottomNavigationItem(
                selected = selected,
                onClick = {
                    // Tabs replace each other above StartChat.
                    navController.navigate(item.route) {
                        // Not inclusive: StartChat stays, so back from any tab returns there.
                        popUpTo(Screen.StartChat.route)
                        // Tapping the tab that is already on top does not push a second copy.
                        launchSingleTop = true
                    }
                },
                icon = { Icon(painterResource(if (selected) item.icon_filled else item.icon), stringResource(item.title)) },
                label = { Text(stringResource(item.title)) },
                selectedContentColor = MaterialTheme.colors.primary,
                unselectedContentColor = MaterialTheme.colors.surface
            )
        }
    }
}
