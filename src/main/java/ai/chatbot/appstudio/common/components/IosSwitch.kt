/*
 * Draws an iOS-style toggle: a rounded track whose colour shows the state, holding a white
 * circular thumb that slides between the start and end edges. A tap flips both the local and the
 * caller's Boolean state, then passes the new value to the settings view model's setDarkMode. The
 * thumb position comes from animateAlignmentAsState, which turns an animated float into a
 * horizontal bias alignment.
 */
package ai.chatbot.appstudio.common.components

import ai.chatbot.appstudio.common.click
import ai.chatbot.appstudio.ui.settings.SettingsViewModel
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun IosSwitch(
    switchOn: MutableState<Boolean>,
    width: Dp = 45.dp,
    height: Dp = 27.dp,
    checkedTrackColor: Color = green,
    uncheckedTrackColor: Color = MaterialTheme.colors.secondary,
    gapBetweenThumbAndTrackEdge: Dp = 2.dp,
    cornerSize: Int = 50,
    iconInnerPadding: Dp = 2.dp,
    thumbSize: Dp = 22.dp,
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    // Local copy seeded from switchOn and seeded again whenever switchOn changes, so the track
    // colour and thumb position follow outside changes as well as this switch's own taps.
    val switchOnCurrent = remember(switchOn.value) { mutableStateOf(switchOn.value) }
    // Bias -1f puts the thumb at the start edge and 1f at the end edge, so the animation slides it
    // across.
    val alignment by animateAlignmentAsState(if (switchOnCurrent.value) 1f else -1f)

    Box(
        modifier = Modifier
            .size(width, height)
            .background(
                if (switchOnCurrent.value) checkedTrackColor else uncheckedTrackColor,
                CircleShape
            )
            .click {
                // Both flags are flipped; the local copy is seeded again from switchOn whenever it
                // changes, so the two cannot stay different.
                switchOnCurrent.value = !switchOnCurrent.value
                switchOn.value = !switchOn.value // Update the state here
                // This runs after the flip, so it receives the new value; turning false to true
                // calls setDarkMode(true).
                settingsViewModel.setDarkMode(switchOn.value)
            },
        contentAlignment = Alignment.Center
    ) {
        // The horizontal padding keeps the thumb a gap away from the edges; with defaults, 45dp
        // minus 2 × 2dp leaves 41dp, so a 22dp thumb travels 19dp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = gapBetweenThumbAndTrackEdge,
                    end = gapBetweenThumbAndTrackEdge
                ),
            contentAlignment = alignment
        ) {
            // The thumb is centred vertically because the vertical bias is 0; at 22dp inside 27dp
            // it leaves 2.5dp above and below.
            Box(
                modifier = Modifier
                    .size(thumbSize)
                    .background(white, CircleShape)
                    .padding(iconInnerPadding)
            )
        }
    }
}

@Composable
private fun animateAlignmentAsState(targetBiasValue: Float): State<BiasAlignment> {
    // Each change of targetBiasValue starts an animation from the current value toward the new
    // target.
    val bias = animateFloatAsState(targetBiasValue)
    // The remember key is the State object, which stays the same across recompositions, so the
    // derived alignment is built once and updates as bias.value changes.
    return remember(bias) {
        derivedStateOf { BiasAlignment(horizontalBias = bias.value, verticalBias = 0f) }
    }
}
