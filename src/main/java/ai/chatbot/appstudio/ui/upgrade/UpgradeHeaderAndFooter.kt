/*
 * Draws the top and bottom parts of the upgrade screen as composables that run inside a lazy list
 * item, since both extend LazyItemScope. The header has a close icon that calls navigateToBack and
 * a restore label that hands the restore call to PurchaseHelper, which reports the result through
 * its callback. The footer shows a shield note, then a tappable line that also calls
 * navigateToBack. The only value kept across recompositions is the remembered click lambda in the
 * footer.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.ui.theme.grayShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun LazyItemScope.UpgradeHeader(
    navigateToBack: () -> Unit,
    purchaseHelper: PurchaseHelper,
    onErrorToast: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Background comes before padding, so the 40dp circle fills the whole size while the icon
        // sits 5dp inside it. Clickable comes after padding, so only the inner 30dp square reacts
        // to taps. The 90dp corner radius is more than half of 40dp, so the shape becomes a full
        // circle.
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .background(grayShadow, RoundedCornerShape(90.dp))
                .padding(5.dp)
                .clickable { navigateToBack() },
            tint = MaterialTheme.colors.surface
        )
        // The modifier order matches the icon: the pill background spans the 5dp by 10dp padding,
        // but clickable sits inside it, so taps on the padded edge of the pill are ignored.
        Text(
            text = stringResource(R.string.restore),
            modifier = Modifier
                .background(grayShadow, RoundedCornerShape(90.dp))
                .padding(vertical = 5.dp, horizontal = 10.dp)
                .clickable {
                    // The callback receives false when restoring fails; only then is the error
                    // toast requested, and a success leaves it untouched.
                    purchaseHelper.restorePurchase {
                        if (!it) {
                            onErrorToast()
                        }
                    }
                },
            color = MaterialTheme.colors.surface,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = urbanist,
                lineHeight = 25.sp,
            )
        )
    }
}

@Composable
internal fun LazyItemScope.UpgradeFooter(
  navigateToBack: () -> Unit
) {
  Row(
      modifier = Modifier
          .padding(bottom = 10.dp)
          .fillMaxWidth()
          .wrapContentHeight(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
  ) {
    Icon(
        painter = painterResource(R.drawable.shield_done),
        contentDescription = null,
        modifier = Modifier
            .size(35.dp),
        tint = MaterialTheme.colors.surface
    )
    // Inside the Row, this Text is measured only as wide as its content, so centred alignment only
    // shows when the string wraps onto several lines.
    Text(
        stringResource(R.string.secured_by_google_playy),
        modifier = Modifier
            .padding(start = 5.dp),
        color = MaterialTheme.colors.surface,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W500,
            fontFamily = urbanist,
            lineHeight = 25.sp
        )
    )
  }
  // The first row's 10dp bottom padding plus this 8dp spacer gives an 18dp gap between the two
  // rows.
  Spacer(Modifier.height(8.dp))
  Row(
      modifier = Modifier
          .padding(bottom = 10.dp)
          .fillMaxWidth()
          .wrapContentHeight(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
  ) {
    // remember keyed on navigateToBack keeps the same onClick instance across recompositions and
    // makes a new one only when a different navigateToBack is passed. Tapping leaves the screen,
    // the same as the header's close icon.
    Text(
        stringResource(R.string.testapp),
        modifier = Modifier
            .padding(start = 5.dp)
            .clickable(
                onClick = remember(navigateToBack) { { navigateToBack() } }
            ),
        color = MaterialTheme.colors.primary,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,
            fontFamily = urbanist,
            lineHeight = 25.sp
        )
    )
  }
  // With the row's 10dp bottom padding, this leaves 26dp of space below the last line.
  Spacer(Modifier.height(16.dp))
}
