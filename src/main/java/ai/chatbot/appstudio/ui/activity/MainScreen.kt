/*
 * Creates the navigation controller and bottom-bar state, both kept across recompositions by
 * remember, and hands them with the theme and activity to MainActivityContent.
 */
package ai.chatbot.appstudio.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController

@Composable
fun MainScreen(darkTheme: MutableState<Boolean>, activity: MainActivity) {
    val navController = rememberNavController()
    val bottomBarState = remember { MainActivityBottomBarState() }
    MainActivityContent(navController, bottomBarState, darkTheme, activity)
}
