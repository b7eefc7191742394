/*
 * Builds one font family from five bundled weights, Light through Bold, and sets it as the default
 * family of the Material typography that ConversAITheme passes to MaterialTheme.
 */
package ai.chatbot.appstudio.ui.theme

import ai.chatbot.appstudio.R
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val urbanist = FontFamily(
    Font(R.font.urbanist_light, FontWeight.Light),
    Font(R.font.urbanist_regular, FontWeight.Normal),
    Font(R.font.urbanist_medium, FontWeight.Medium),
    Font(R.font.urbanist_semi_bold, FontWeight.SemiBold),
    Font(R.font.urbanist_bold, FontWeight.Bold)
)

val typography = Typography(defaultFontFamily = urbanist)
