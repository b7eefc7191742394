/*
 * Draws the red rounded background with a delete icon that sits behind a swipeable conversation
 * row. The dismiss state's target value drives both an animated color and an animated icon scale.
 * Until a swipe passes the threshold, the background matches the theme background and the icon
 * stays small. Tapping the background opens the conversation's chat.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.ui.theme.red
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SwipeDeleteBackground(
    dismissState: DismissState,
    navigateToChat: (String, String, List<String>?, String) -> Unit,
    currentItem: State<ConversationModel>,
) {
    // Fades to red over 100 ms once targetValue leaves Default, that is, once the swipe has
    // crossed the dismiss threshold, and fades back if the swipe is released.
    val color by animateColorAsState(
        targetValue =
            if (dismissState.targetValue == DismissValue.Default) {
                MaterialTheme.colors.background
            } else {
                red
            },
        animationSpec = tween(durationMillis = 100),
    )
    // With the default spring, the icon grows from 75% to full size when a dismiss is targeted.
    val scale by animateFloatAsState(
        if (dismissState.targetValue == DismissValue.Default) 0.75f else 1.0f,
    )

    // Keyed on both inputs, so the same action instance is reused across recompositions until
    // either input changes.
    val onClick =
        remember(navigateToChat, currentItem) {
            ChatNavigationAction(
                navigateToChat = navigateToChat,
                currentItem = currentItem,
            )
        }

    // Order matters here. bounceClick comes first, so it wraps the whole area, including the outer
    // 5 dp inset. The background is drawn inside that inset. The inner 15 dp padding keeps the
    // icon clear of the rounded corners.
    val modifier =
        Modifier
            .bounceClick(onClick)
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .fillMaxSize()
            .background(color, RoundedCornerShape(16.dp))
            .padding(horizontal = 15.dp, vertical = 15.dp)

    // CenterEnd puts the icon at the trailing edge, which is the side an end-to-start swipe
    // uncovers.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.delete_filled),
            contentDescription = "Delete Icon",
            modifier = Modifier.scale(scale),
            tint = white,
        )
    }
}
