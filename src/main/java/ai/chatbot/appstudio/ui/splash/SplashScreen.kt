/*
 * Shows the rounded launcher icon and the app name centered on screen, then calls onFinished after
 * 1.5 seconds. The wait runs in a LaunchedEffect keyed on Unit. It starts once when the splash
 * enters composition and recomposition does not restart it.
 */
package ai.chatbot.appstudio.ui.splash

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** Logo and app name, then onFinished after 1.5 s. */
@Composable
fun SplashScreen(onFinished: () -> Unit) {
    LaunchedEffect(Unit) {
        // The delay is cancelled if the splash leaves composition first, and onFinished is then
        // never called.
        delay(1500)
        onFinished()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The launcher mipmap is drawn at 150dp with 20dp rounded corners; its description is the
        // app name, which the text below also shows.
        Image(
            painter = painterResource(R.mipmap.ic_launcher),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier
                .size(150.dp)
                .clip(RoundedCornerShape(20.dp))
        )
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.padding(top = 20.dp),
            color = green,
            style = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.W700, fontFamily = urbanist)
        )
    }
}
