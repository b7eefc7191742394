/*
 * Builds the main screen as a full-size Box that draws the navigation graph first and then layers
 * the bottom navigation bar over it. Both receive the same navController and bottomBarState. The
 * activity supplies the purchase helper, the preference repository and a callback that hands
 * pay-as-you-go return URIs back to it.
 */
package ai.chatbot.appstudio.ui.activity

import ai.chatbot.appstudio.navigation.BottomNavigationBar
import ai.chatbot.appstudio.navigation.NavGraph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.captionBarPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

@Composable
fun MainActivityContent(navController: NavHostController, bottomBarState: MutableState<Boolean>, darkTheme: MutableState<Boolean>, activity: MainActivity) {
    // The background comes before the inset paddings, so it fills the whole screen while the
    // content stays clear of the system bars, the caption bar and the keyboard.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .navigationBarsPadding()
            .captionBarPadding()
            .imePadding()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart) {
        // Later Box children draw on top, so the column below overlays the graph. The lambda
        // forwards each URI with the activity's startChatViewModel.
        NavGraph(navController, bottomBarState, darkTheme, activity.purchaseHelper, activity.preferenceRepository,
            { uri ->
                activity.handlePayGReturn(uri, activity.startChatViewModel)
            })
        // Spacer pushes the bottom bar to the bottom of the screen
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A weight of 1f takes all the column's spare height, leaving the bar only its
            // measured height.
            Spacer(Modifier.weight(1f))
            BottomNavigationBar(navController, bottomBarState)
        }
    }
}
