/*
 * Draws the logout confirmation as a bordered column: a bold title, a divider, a question, then
 * two buttons of equal width. The private SheetButton draws each button and forwards its tap,
 * onDismiss for cancel and onLogout for confirm. The sheet neither hides itself nor logs out; both
 * are left to the callbacks.
 */
package ai.chatbot.appstudio.ui.settings

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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

/** Logout confirmation, laid out like DeleteHistoryBottomSheet: cancel dismisses, confirm logs out. */
@Composable
fun LogoutBottomSheet(onDismiss: () -> Unit, onLogout: () -> Unit) {
    // background comes before border and has no shape, so it fills square corners behind the 35dp
    // rounded outline.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .border(1.dp, MaterialTheme.colors.onPrimary, RoundedCornerShape(35.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.logout),
            modifier = Modifier.padding(vertical = 20.dp),
            color = MaterialTheme.colors.surface,
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist),
            textAlign = TextAlign.Center
        )
        // The 10dp padding on every side also pulls the divider in from both edges.
        Divider(modifier = Modifier.padding(10.dp), color = MaterialTheme.colors.secondary, thickness = 1.dp)
        Text(
            text = stringResource(R.string.are_you_sure_logout),
            modifier = Modifier.padding(vertical = 20.dp),
            color = MaterialTheme.colors.surface,
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist),
            textAlign = TextAlign.Center
        )
        Row(modifier = Modifier.padding(vertical = 20.dp)) {
            // Cancel has a shadow-green fill and green text, while the confirm button reverses the
            // emphasis with a green fill and white text.
            SheetButton(stringResource(R.string.cancel), greenShadow, green, onDismiss)
            Spacer(Modifier.width(20.dp))
            SheetButton(stringResource(R.string.yes_logout), green, white, onLogout)
        }
    }
}

@Composable
private fun RowScope.SheetButton(text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    // A 90dp corner radius is more than half of the 60dp height, so the ends come out fully round.
    Box(
        modifier = Modifier
            .weight(1f)
            .height(60.dp)
            .bounceClick(onClick)
            .background(background, RoundedCornerShape(90.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = textColor, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist))
    }
}
