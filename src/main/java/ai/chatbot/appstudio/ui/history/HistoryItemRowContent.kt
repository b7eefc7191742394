/*
 * Renders one history entry as a rounded, bordered card that opens its conversation when tapped.
 * The class keeps the navigation callback and a State holding the conversation. Invoking it inside
 * a RowScope wraps both in a ChatNavigationAction and attaches that action through bounceClick.
 * The title and creation date are read from currentItem.value during composition, so a new value
 * in that State recomposes the card with the new text.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.common.toFormattedDate
import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Swipeable row content for one conversation in the history list; clicking it opens the chat.
 */
internal class HistoryItemRowContent(
    private val navigateToChat: (String, String, List<String>?, String) -> Unit,
    private val currentItem: State<ConversationModel>,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The key is the State object itself, not its value. The action is rebuilt only when the
        // callback or the State reference changes, so a new conversation value alone does not
        // recreate it.
        val onClick = remember(navigateToChat, currentItem) {
            ChatNavigationAction(navigateToChat, currentItem)
        }

        // Modifier order sets the layout. bounceClick comes first, so the 5dp outer margin is part
        // of the click area. Background and border are drawn inside that margin, and the last 15dp
        // padding insets the content from the border.
        Row(modifier =
        Modifier
            .bounceClick(onClick)
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.onSecondary,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                2.dp, color = MaterialTheme.colors.onPrimary, shape =
                RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 15.dp, vertical = 15.dp),

            horizontalArrangement = Arrangement.Start,

            verticalAlignment = Alignment.CenterVertically
        ) {


            // weight(1f) gives the text column all the width left after the 35dp arrow, so the
            // arrow stays at the right edge.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                // maxLines = 1 keeps a long title on a single line, so cards keep a steady height.
                Text(
                    currentItem.value.title,
                    color = MaterialTheme.colors.surface,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = urbanist,
                        lineHeight = 25.sp
                    ),
                    maxLines = 1
                )

                Spacer(Modifier.height(10.dp))

                // The 25sp line height matches the title's even though the font is smaller, so
                // both lines share the same vertical spacing.
                Text(
                    currentItem.value.createdAt.toFormattedDate(),
                    color = MaterialTheme.colors.onSurface,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = urbanist,
                        lineHeight = 25.sp,
                    )
                )
            }


            // A null contentDescription marks the arrow as decorative, since the whole card
            // already carries the click.
            Icon(painter = painterResource(R.drawable.right), contentDescription = null, modifier = Modifier
                .padding(start = 5.dp)
                .size(30.dp), tint = MaterialTheme.colors.surface)
        }

    }
}
