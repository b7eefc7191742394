/*
 * Renders the upgrade list's header: the launcher icon, the app name with a pill-shaped badge,
 * then a status line. The status line depends on both inputs together. The plan prompt shows only
 * once products have loaded and at least one option exists. Otherwise a spinner with loading text
 * shows. Only the emptiness of availableOptions is read, never its entries. The children are
 * emitted with no container of their own, so their arrangement comes from the caller's surrounding
 * layout.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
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
import coil.compose.AsyncImage

// Header item of the upgrade list: logo, title with "pro" badge, and either the plan prompt or a loading row.
@Composable
fun LazyItemScope.UpgradeTitle(
    availableOptions: List<ProductOption>,
    productsLoaded: Boolean,
) {
    // The launcher mipmap is passed to Coil as the model, and the app name doubles as its content
    // description.
    AsyncImage(
        model = R.mipmap.ic_launcher,
        contentDescription = stringResource(R.string.app_name),
        modifier = Modifier.size(45.dp)
    )
    Spacer(modifier = Modifier.height(20.dp))
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.app_name),
            color = MaterialTheme.colors.surface,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.W700,
                fontFamily = urbanist,
                lineHeight = 25.sp
            )
        )
        Spacer(modifier = Modifier.width(5.dp))
        // A 90.dp corner radius is larger than half the badge's height, so the corners clamp into
        // a full pill around the padded text.
        Text(
            text = stringResource(R.string.pro),
            modifier = Modifier
                .background(
                    greenShadow,
                    shape = RoundedCornerShape(90.dp)
                )
                .padding(horizontal = 9.dp),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 25.sp,
                fontWeight = FontWeight.W700,
                fontFamily = urbanist,
                lineHeight = 25.sp
            )
        )
    }
    Spacer(modifier = Modifier.height(10.dp))
    // Both conditions are needed. For example, productsLoaded true with an empty list still falls
    // to the loading row, so an empty product result keeps the spinner visible.
    if (productsLoaded && availableOptions.isNotEmpty()) {
        Text(
            text = stringResource(R.string.choose_plan),
            color = MaterialTheme.colors.surface.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                fontFamily = urbanist
            )
        )
    } else {
        // fillMaxWidth with Center arrangement centres the spinner and label as a pair. Top
        // alignment lines the 24dp spinner up with the label's top edge.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colors.primary,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(12.dp))
            // It uses the same 70% alpha surface colour as the plan prompt, so both status
            // variants read alike.
            Text(
                text = "Loading prices...",
                color = MaterialTheme.colors.surface.copy(alpha = 0.7f),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = urbanist
                )
            )
        }
    }
    // This trailing gap separates the header from whatever the caller places after it.
    Spacer(modifier = Modifier.height(20.dp))
}
