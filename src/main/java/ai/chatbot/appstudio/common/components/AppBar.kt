/*
 * Draws a full-width row with optional back and drawer buttons, a bold title that takes the
 * remaining width, and the caller's content at the end. The caller chooses which buttons appear by
 * passing or leaving out backIcon and onDrawerClick, and every icon is tinted with the title
 * color.
 */
package ai.chatbot.appstudio.common.components

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Title bar shared by the screens. backIcon and onDrawerClick show their buttons only when given;
 * titleTextColor defaults to color; trailing content sits at the end.
 */
@Composable
fun AppBar(
    onBackClick: () -> Unit = {},
    onDrawerClick: (() -> Unit)? = null,
    backIcon: Int? = null,
    title: String = "",
    color: Color = MaterialTheme.colors.surface,
    titleTextColor: Color = color,
    containerColor: Color = Color.Transparent,
    trailing: @Composable () -> Unit = {}
) {
    // Background comes before padding, so containerColor also fills the 16 dp and 12 dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onBackClick is wired only when an icon is given, so without backIcon it is never called.
        if (backIcon != null) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(backIcon), contentDescription = null, tint = titleTextColor)
            }
        }
        // The drawer button always uses the same menu icon; when both buttons are given, back
        // comes before drawer.
        if (onDrawerClick != null) {
            IconButton(onClick = onDrawerClick) {
                Icon(painterResource(R.drawable.menu_category), contentDescription = null, tint = titleTextColor)
            }
        }
        // weight(1f) takes the width left over after the buttons, which pushes trailing to the end
        // edge even when the title is short.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleTextColor,
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = urbanist)
        )
        trailing()
    }
}
