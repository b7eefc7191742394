/*
 * Gives swipe-to-dismiss a fractional threshold chosen by the swipe direction.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package ai.chatbot.appstudio.ui.history

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object DismissThresholdSelector : (DismissDirection) -> ThresholdConfig {
    override fun invoke(direction: DismissDirection): ThresholdConfig {
        // End-to-start swipes must travel 10% of the anchor distance to dismiss, while
        // start-to-end swipes need only 5%.
        return FractionalThreshold(if (direction == DismissDirection.EndToStart) 0.1f else 0.05f)
    }
}
