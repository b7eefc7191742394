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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Lays out the top bar of a lazy list item: a close button on the left, a restore link on the
 * right.
 */
@Composable
internal fun LazyItemScope.UpgradeScreenItem(
    navigateToBack: () -> Unit,
    purchaseHelper: PurchaseHelper,
    showErrorToast: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The modifier order matters: padding comes after background, so the grey circle fills the
        // full 40dp and the icon is inset by 5dp, and clicks land only on the padded inner area.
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
        Text(
            text = stringResource(R.string.restore),
            modifier = Modifier
                .background(grayShadow, RoundedCornerShape(90.dp))
                .padding(vertical = 5.dp, horizontal = 10.dp)
                .clickable {
                    // The callback receives false when restoring fails; only then is the error
                    // toast flag raised, and a success leaves it untouched.
                    purchaseHelper.restorePurchase {
                        if (!it) {
                            // This only sets the shared state to true; whoever shows the toast
                            // must reset it, or later failures produce no change to observe.
                            showErrorToast.value = true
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
