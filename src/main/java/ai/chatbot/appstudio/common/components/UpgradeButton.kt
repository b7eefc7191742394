/*
 * Draws a tappable green card with the upgrade title and description, and calls navigateToUpgrade
 * when it is tapped. Modifier order sets the layout: outer margin first, then the press scale and
 * click area, then the rounded fill and inner padding.
 */
package ai.chatbot.appstudio.common.components

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UpgradeButton(navigateToUpgrade: () -> Unit) {
    // The outer padding comes before bounceClick, so the 16 dp side margins and 8 dp vertical
    // margins are not tappable. The 16 dp padding after background sits inside the green shape.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .bounceClick(navigateToUpgrade)
            .fillMaxWidth()
            .background(green, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.upgrade_to_pro),
            color = white,
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist)
        )
        // Smaller 14 sp text under the 20 sp bold title.
        Text(
            text = stringResource(R.string.upgrade_to_pro_description),
            color = white,
            style = TextStyle(fontSize = 14.sp, fontFamily = urbanist)
        )
    }
}
