package ai.chatbot.appstudio.ui.startchat

import ai.chatbot.appstudio.ui.theme.Green
import ai.chatbot.appstudio.ui.theme.Urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

// Animated button of the start chat screen: a looping Lottie animation above a label,
// on a clickable rounded background whose height is capped lower on small screens.
@Composable
fun ResponsiveAnimatedButton(
    text: String,
    onClick: () -> Unit,
    lottieResId: Int,
    isSmallScreen: Boolean,
    textSize: TextUnit,
    lottieSize: Dp,
    aspectRatio: Float
) {
    // The height cap for small screens is 20.dp lower. With aspectRatio 2f on a 300.dp-wide
    // screen, the box would be 150.dp tall without the cap, but it is held to 100.dp or 120.dp.
    val maxHeight = if (isSmallScreen) 100.dp else 120.dp

    // Modifier order matters here: heightIn caps the height before aspectRatio sizes the box, so a
    // wide button keeps its ratio until it hits the cap. Padding comes before clip and background,
    // so the green fill and the click area sit 4.dp inside the bounds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .aspectRatio(aspectRatio)
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Green)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The composition is null while loading, and LottieAnimation draws nothing until it
            // arrives. The spacer and label still lay out meanwhile.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(lottieResId)
            )
            // The animation is drawn at 70% of lottieSize, so a 60.dp lottieSize yields a 42.dp
            // animation.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(lottieSize * 0.7f),
                iterations = LottieConstants.IterateForever
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The label is scaled to 90% of textSize and cut with an ellipsis after two lines, so
            // long labels cannot push past the capped height.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    fontSize = textSize * 0.9f,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Urbanist,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
