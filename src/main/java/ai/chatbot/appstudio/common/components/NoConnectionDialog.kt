/*
 * Shows a modal network-error dialog with a title, a message and a single Retry button, all styled
 * from the MaterialTheme colors and the urbanist font. The dialog keeps no state of its own, so it
 * is visible for as long as the caller composes it. A system dismiss request (back press or tap
 * outside) and a Retry tap both call the same onDismiss callback. This leaves the caller to decide
 * both what retrying means and when to stop showing the dialog.
 */
package ai.chatbot.appstudio.common.components

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
 * Nothing here re-checks connectivity, so any retry work has to be started by the caller inside
 * onDismiss.
 */
@Composable
fun NoConnectionDialog(
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Background and border take the same 35dp rounded shape so the outline follows the filled
        // corners. Padding comes last in the chain, so it insets the content inside the border
        // rather than outside it.
        Column(
            Modifier
                .background(
                    MaterialTheme.colors.background,
                    RoundedCornerShape(35.dp)
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.onPrimary,
                    shape = RoundedCornerShape(35.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and the message below share color, weight, font and line height, and
            // differ only in size (22sp here versus 18sp).
            Text(
                text = stringResource(R.string.network_error),
                modifier = Modifier
                    .padding(vertical = 20.dp),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = urbanist,
                    lineHeight = 25.sp
                ),
                textAlign = TextAlign.Center
            )
            // The 10dp padding applies on every side, so the line is inset horizontally from the
            // column edges as well as spaced vertically.
            Divider(
                modifier = Modifier.padding(10.dp),
                color = MaterialTheme.colors.secondary,
                thickness = 1.dp
            )
            Text(
                text = stringResource(R.string.no_conection_try_again),
                modifier = Modifier
                    .padding(vertical = 20.dp),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = urbanist,
                    lineHeight = 25.sp
                ),
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.padding(vertical = 20.dp)
            ) {
                // As the Row's only child with weight(1f), the card stretches across the full row
                // width. Tapping it runs onDismiss through bounceClick.
                Card(
                    modifier = Modifier
                        .height(60.dp)
                        .weight(1f)
                        .bounceClick { onDismiss() },
                    shape = RoundedCornerShape(90.dp),
                    backgroundColor = greenShadow,
                    elevation = 0.dp,
                ) {
                    // fillMaxSize stretches the label over the whole 60dp card, and
                    // TextAlign.Center centers it horizontally within that width.
                    Text(
                        text = stringResource(R.string.retry),
                        modifier = Modifier.fillMaxSize(),
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colors.onPrimary,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = urbanist,
                            lineHeight = 18.sp
                        )
                    )
                }
            }
        }
    }
}
