/*
 * Provides the privacy policy and about screens, each built by TextScreen from one title string
 * and one body string. TextScreen puts the app bar above a scrolling body, so long text scrolls
 * while the bar stays fixed.
 */
package ai.chatbot.appstudio.ui.settings

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) = TextScreen(R.string.privacy_policy, R.string.privacypolicy, onBack)

@Composable
fun AboutUsScreen(onBack: () -> Unit) = TextScreen(R.string.about_us, R.string.about_us2, onBack)

@Composable
private fun TextScreen(titleRes: Int, textRes: Int, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        AppBar(onBackClick = onBack, backIcon = R.drawable.arrow_left, title = stringResource(titleRes), color = green)
        // verticalScroll comes before padding, so the 16dp padding scrolls with the text instead
        // of framing a fixed viewport.
        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            color = MaterialTheme.colors.surface,
            style = TextStyle(fontSize = 16.sp, fontFamily = urbanist, lineHeight = 25.sp)
        )
    }
}
