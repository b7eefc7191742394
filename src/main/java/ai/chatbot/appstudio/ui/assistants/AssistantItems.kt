/*
 * Composables for the assistants screen that read and write one shared AiAssistantsViewModel. The
 * view toggle flips between list and grid. A group chip or a group title calls selectGroup, which
 * fills the grid list and turns the grid on. The persona tile is shared by the grid and by each
 * group's horizontal row; tapping it passes the persona's title, system message and examples to
 * navigateToChat.
 */
package ai.chatbot.appstudio.ui.assistants

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.data.model.AiAssistantModel
import ai.chatbot.appstudio.data.model.AiAssistantsModel
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Switches between the group list and the grid of the selected group. */
@Composable
fun ViewToggle(viewModel: AiAssistantsViewModel) {
    // Modifier order sets the geometry: the click area and background cover the 40 dp box, and the
    // inner 8 dp padding leaves a 24 dp icon (40 − 2 × 8). The filled icon shows while the grid is
    // on.
    Icon(
        painter = painterResource(if (viewModel.showVertical.value) R.drawable.category_filled else R.drawable.category),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(40.dp)
            .bounceClick { viewModel.toggleView() }
            .background(greenShadow, RoundedCornerShape(90.dp))
            .padding(8.dp),
        tint = green
    )
}

/** A group chip; choosing it shows the group's assistants in the grid. */
@Composable
fun AssistantCard(assistant: AiAssistantsModel, viewModel: AiAssistantsViewModel) {
    // A chip is highlighted only while the grid is shown and its group is the selected one. After
    // toggling back to the list, no chip is highlighted, though selectedGroup keeps its value.
    val selected = viewModel.showVertical.value && viewModel.selectedGroup.value == assistant
    Text(
        text = assistant.title,
        modifier = Modifier
            .padding(end = 8.dp)
            .bounceClick { viewModel.selectGroup(assistant) }
            .background(if (selected) green else greenShadow, RoundedCornerShape(90.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = if (selected) white else green,
        style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W600, fontFamily = urbanist)
    )
}

/** One persona; tapping it opens Chat with its name, system message and examples. */
@Composable
fun AssistantGridItem(item: AiAssistantModel, navigateToChat: (String, String, List<String>) -> Unit, modifier: Modifier = Modifier) {
    // The composition stays null until the raw resource is parsed, so the animation draws nothing
    // at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(item.icon))
    // The outer 5 dp padding spaces the tiles apart; the click area and rounded background lie
    // inside it, and the content sits 12 dp further in.
    Column(
        modifier = modifier
            .padding(5.dp)
            .bounceClick { navigateToChat(item.title, item.sysMsg, item.examples) }
            .background(item.bgColor, RoundedCornerShape(16.dp))
            .padding(12.dp)
    ) {
        // The animation loops as long as the tile is shown.
        LottieAnimation(composition, modifier = Modifier.size(60.dp), iterations = LottieConstants.IterateForever)
        // The title is cut to one line and the description below to two, each with an ellipsis, so
        // long texts cannot stretch a tile past three lines of text.
        Text(
            text = item.title,
            color = Color.Black,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist)
        )
        Text(
            text = item.des,
            color = Color.Black.copy(alpha = 0.7f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(fontSize = 13.sp, fontFamily = urbanist)
        )
    }
}

/** A group title (tapping it shows the group as a grid) above a row of its personas. */
@Composable
fun AssistantListItem(
    item: AiAssistantsModel,
    viewModel: AiAssistantsViewModel,
    navigateToChat: (String, String, List<String>) -> Unit
) {
    // The group title opens the whole group in the grid; the row below lets a persona be opened
    // directly.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The surface colour comes from the theme, so the title follows dark or light mode.
        Text(
            text = item.title,
            modifier = Modifier.bounceClick { viewModel.selectGroup(item) },
            color = MaterialTheme.colors.surface,
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist)
        )
        // The row scrolls sideways, so a group of any size fits; top alignment lines up tiles of
        // different heights at their top edge.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.Top) {
            // A fixed 170 dp width gives every tile in the row the same width.
            item.assistants.forEach { AssistantGridItem(it, navigateToChat, Modifier.width(170.dp)) }
        }
    }
}
