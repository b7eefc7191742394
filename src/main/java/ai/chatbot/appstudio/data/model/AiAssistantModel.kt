/*
 * Holds one assistant's card data, its system message and its example prompts.
 */
package ai.chatbot.appstudio.data.model

import androidx.compose.ui.graphics.Color

data class AiAssistantModel(
    val icon: Int,
    val bgColor: Color,
    val title: String,
    val des: String,
    val sysMsg: String,
    val examples: List<String>
)
