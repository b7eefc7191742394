/*
 * Shared colour constants written as ARGB hex, where the top byte is alpha. greenShadow is green
 * at 0x33 alpha and grayShadow is translucent, while every pastel is opaque.
 */
package ai.chatbot.appstudio.ui.theme

import androidx.compose.ui.graphics.Color

val green = Color(0xFF1BAC4B)
val greenShadow = Color(0x331BAC4B)
val white = Color(0xFFFFFFFF)
val red = Color(0xFFF75555)
val grayShadow = Color(0x1F9E9E9E)
val codeBackground = Color(0xFF1E1E1E)

val PastelAqua = Color(0xFFB2EBF2)
val PastelBlue = Color(0xFFBBDEFB)
val PastelCoral = Color(0xFFFFCCBC)
val PastelGreen = Color(0xFFC8E6C9)
val PastelLavender = Color(0xFFE1D5F5)
val PastelLilac = Color(0xFFE8D3EC)
val PastelOrange = Color(0xFFFFE0B2)
val PastelPink = Color(0xFFF8BBD0)
val PastelPurple = Color(0xFFD1C4E9)
val PastelRed = Color(0xFFFFCDD2)
val PastelTeal = Color(0xFFB2DFDB)
val PastelYellow = Color(0xFFFFF9C4)
