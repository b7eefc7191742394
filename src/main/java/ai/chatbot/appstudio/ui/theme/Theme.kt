package ai.chatbot.appstudio.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// surface is the main text colour, onSurface the secondary text, onSecondary the card fill,
// onPrimary the card border, onBackground the answer bubble (white text on it).
private val LightColors = lightColors(
    primary = green,
    primaryVariant = Color(0xFF9E9E9E),
    secondary = Color(0xFFEEEEEE),
    background = white,
    surface = Color(0xFF212121),
    onPrimary = Color(0xFFEEEEEE),
    onSecondary = Color(0xFFFAFAFA),
    onBackground = Color(0xFF35383F),
    onSurface = Color(0xFF757575)
)

private val DarkColors = darkColors(
    primary = green,
    primaryVariant = Color(0xFF9E9E9E),
    secondary = Color(0xFF35383F),
    background = Color(0xFF181A20),
    surface = white,
    onPrimary = Color(0xFF35383F),
    onSecondary = Color(0xFF1F222A),
    onBackground = Color(0xFF262A35),
    onSurface = Color(0xFFBDBDBD)
)

@Composable
fun ConversAITheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) DarkColors else LightColors,
        typography = typography,
        content = content
    )
}
