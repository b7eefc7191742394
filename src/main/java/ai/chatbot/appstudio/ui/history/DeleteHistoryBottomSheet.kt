/*
 * Renders a confirmation sheet for clearing all history. It stacks a drag handle, a title, a
 * divider, a question and a row of two pill-shaped buttons. The composable holds no state of its
 * own and only forwards taps to its two callbacks, so the caller decides how the sheet is shown
 * and dismissed and what clearing actually does. Both buttons draw their labels through
 * SheetButtonText and differ only in text and colors.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Both callbacks default to empty lambdas, so a call with no arguments, such as a preview, draws a
 * sheet whose buttons do nothing.
 */
@Composable
fun DeleteHistoryBottomSheet(
    onCancelClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {}
) {
    // Modifier order matters here: the background is drawn before the border and without a shape,
    // so the fill stays rectangular while only the 1.dp outline gets 35.dp rounded corners.
    // Padding comes last, so it insets the content inside the border.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .border(
                1.dp,
                MaterialTheme.colors.onPrimary,
                RoundedCornerShape(35.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is a 50 by 3 dp bar whose 90.dp corner radius is larger than half its height, so
        // both ends render fully rounded.
        Box(
            modifier = Modifier
                .width(50.dp)
                .height(3.dp)
                .background(
                    MaterialTheme.colors.onPrimary,
                    RoundedCornerShape(90.dp)
                )
        )

        Text(
            text = stringResource(id = R.string.clear_all_history),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
            color = MaterialTheme.colors.surface,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = urbanist,
                lineHeight = 25.sp
            ),
            textAlign = TextAlign.Center
        )

        Divider(
            modifier = Modifier.padding(10.dp),
            color = MaterialTheme.colors.secondary,
            thickness = 1.dp,
            startIndent = 0.dp
        )

        Text(
            text = stringResource(id = R.string.are_you_sure_delete_all_history),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
            color = MaterialTheme.colors.surface,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = urbanist,
                lineHeight = 25.sp
            ),
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each card has weight 1f, so once the fixed 20.dp spacer is placed, the two buttons
            // split the remaining row width equally.
            Card(
                modifier = Modifier
                    .height(60.dp)
                    .weight(1f)
                    .bounceClick {
                        onCancelClick()
                    },
                shape = RoundedCornerShape(90.dp),
                backgroundColor = greenShadow,
                elevation = 0.dp
            ) {
                SheetButtonText(stringResource(R.string.cancel), green)
            }
            Spacer(Modifier.width(20.dp))
            Card(
                modifier = Modifier
                    .weight(1f)
                    .height(60.dp)
                    .bounceClick {
                        onConfirmClick()
                    },
                shape = RoundedCornerShape(90.dp),
                backgroundColor = green,
                elevation = 5.dp
            ) {
                SheetButtonText(stringResource(R.string.yes_clear_all), white)
            }
        }

    }
}

@Composable
private fun SheetButtonText(text: String, color: Color) {
    // Card passes its size down as minimum constraints, so this Box fills the 60.dp card and
    // centers the label both ways.
    Box(contentAlignment = Alignment.Center) {
        Text(text, color = color, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist))
    }
}
