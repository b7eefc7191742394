/*
 * Compose click helpers that show no ripple, one of which also scales while pressed, plus a date
 * formatter. The click helpers use composed, so each element that uses them remembers its own
 * interaction source.
 */
package ai.chatbot.appstudio.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shrinks slightly while pressed and springs back; clicks without a ripple. */
fun Modifier.bounceClick(onClick: () -> Unit): Modifier = composed {
    // Remembered per call site, so the pressed state survives recomposition and the same source
    // drives both clickable and the scale animation.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Targets 0.95 while held, so a card 200 px wide is drawn 190 px wide.
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f)
    graphicsLayer { scaleX = scale; scaleY = scale }
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}

fun Modifier.click(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/**
 * Builds a new formatter on each call in the device locale: day, short month name, year, then
 * 24-hour time.
 */
fun Date.toFormattedDate(): String = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(this)
