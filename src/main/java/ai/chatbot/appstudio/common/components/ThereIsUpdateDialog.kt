/*
 * Builds a modal update prompt inside a Compose Dialog: a title, a divider, a message and a
 * full-width green pill card that triggers the update. Both strings come from resources, and the
 * text uses theme colors with the urbanist font. The dialog holds no state, so it shows for as
 * long as the caller keeps composing it.
 */
package ai.chatbot.appstudio.common.components

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * Shows an update notice: its button calls onUpdate, tapping outside or back calls onDismiss; the
 * caller owns the visibility state.
 */
@Composable
fun ThereIsUpdateDialog(
    onDismiss: () -> Unit,
    onUpdate: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Background and border share the same 35dp shape, so the outline follows the rounded
        // fill; padding comes last, so content sits 16dp inside the border rather than outside it.
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colors.background,
                    shape = RoundedCornerShape(35.dp)
                )
                .border(
                    1.dp,
                    MaterialTheme.colors.onPrimary,
                    shape = RoundedCornerShape(35.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Vertical paddings stack between blocks: 20dp below the title, 10dp around the
            // divider and 20dp above the message give a 50dp gap between the two texts.
            Text(
                modifier = Modifier.padding(vertical = 20.dp),
                text = stringResource(id = R.string.update),
                color = MaterialTheme.colors.surface,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = urbanist,
                    lineHeight = 25.sp
                )
            )
            // The 10dp padding applies on every side, so the line is inset 10dp from the column's
            // content edges.
            Divider(
                modifier = Modifier.padding(10.dp),
                color = MaterialTheme.colors.secondary,
                thickness = 1.dp,
            )
            // Same style as the title except 18sp instead of 22sp; the line height stays 25sp.
            Text(
                modifier = Modifier.padding(vertical = 20.dp),
                text = stringResource(id = R.string.there_is_new_version),
                color = MaterialTheme.colors.surface,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = urbanist,
                    lineHeight = 25.sp
                )
            )
            // The only child has weight 1f, so it takes the full row width and Arrangement.Start
            // has no visible effect.
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A 90dp corner radius exceeds half the 60dp height, so the corners are clamped to
                // 30dp and the ends are fully round.
                Card(
                    modifier = Modifier
                        .height(60.dp)
                        .weight(1f)
                        .bounceClick {
                            // Only onUpdate runs here, not onDismiss, so the caller decides
                            // whether the dialog closes after an update tap.
                            onUpdate()
                        },
                    shape = RoundedCornerShape(90.dp),
                    backgroundColor = green,
                    elevation = 0.dp,
                ) {
                }
            }
        }
    }
}
