/*
 * Draws one chat entry as a bubble. MessageCard chooses between a right-aligned human bubble that
 * shows the question as plain text and a left-aligned bot bubble that renders the answer as
 * Markdown, then pads it and adds extra space above the last entry. In the bot bubble, a long
 * press sets a remembered flag that opens a dropdown menu with copy and share actions, and each
 * action clears the flag again. The answer is passed through trimIndent before it is rendered,
 * copied or shared, so all three see the same text.
 */
package ai.chatbot.appstudio.common.components

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.data.model.MessageModel
import ai.chatbot.appstudio.ui.theme.codeBackground
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.typography
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white

import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties

import com.halilibo.richtext.markdown.Markdown
import com.halilibo.richtext.ui.CodeBlockStyle
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.TableStyle
import com.halilibo.richtext.ui.material.MaterialRichText

@Composable
fun MessageCard(message: MessageModel, isHuman: Boolean = false, isLast: Boolean = false) {
    // The padding modifiers stack, so their gaps add up. A human card gets 10dp at the start and
    // none at the end, and a bot card the reverse. Every card gets 4dp above and below, and the
    // last card gets 50dp more on top, 54dp in all.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = if (isHuman) 0.dp else 10.dp, bottom = 0.dp)
            .padding(start = if (isHuman) 10.dp else 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .padding(top = if (isLast) 50.dp else 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isHuman) Alignment.End else Alignment.Start
    ) {
        // Only one bubble type is composed: a human card reads message.question, and a bot card
        // reads message.answer.
        if (isHuman) {
            HumanMessageCard(message)
        } else {
            BotMessageCard(message)
        }
    }
}

@Composable
fun HumanMessageCard(message: MessageModel) {
    // The corners run top-start, top-end, bottom-end, bottom-start, so the single 5dp corner puts
    // the bubble's tail at the bottom right.
    Box(
        modifier = Modifier
            .widthIn(min = 0.dp)
            .background(
                green, RoundedCornerShape(
                    16.dp, 16.dp, 5.dp, 16.dp
                )
            )
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
            text = message.question,
            color = white,
            style = typography.body1,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun BotMessageCard(message: MessageModel) {
    // The chooser intent is built on every recomposition, before any menu is opened. It carries
    // the same trimmed answer that is rendered and copied, and its title is null.
    val shareIntent = Intent.createChooser(Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message.answer.trimIndent())
        type = "text/plain"
    }, null)

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // This flag drives the dropdown: the long-press handler sets it to true, and dismissing the
    // menu or choosing either item sets it back to false. Because it is remembered, it survives
    // recomposition of this card.
    var expanded by remember { mutableStateOf(false) }

    var isThinkingExpanded by remember { mutableStateOf(message.isThinkingExpanded) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Here the 5dp corner is the top-start one, which mirrors the human bubble and puts the
        // tail at the top left.
        Column(
            modifier = Modifier
                .widthIn(min = 0.dp)
                .background(
                    MaterialTheme.colors.onBackground,
                    RoundedCornerShape(5.dp, 16.dp, 16.dp, 16.dp)
                )
                .pointerInput(Unit) {
                    detectTapGestures(onLongPress = {
                        expanded = true
                    })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Code blocks use this style directly as their text style. Its colour is also provided
            // as the content colour for the rest of the Markdown below.
            val contentStyle = TextStyle(
                color = white,
                fontSize = 14.sp,
                fontFamily = urbanist
            )

            val codeBlockStyle = CodeBlockStyle(
                textStyle = contentStyle,
                modifier = Modifier.background(
                    color = codeBackground,
                    shape = RoundedCornerShape(6.dp),
                ),
                wordWrap = true,
            )

            // Table borders take the theme's surface colour. All other table settings stay at the
            // library defaults.
            val tableStyle = TableStyle(
                borderColor = MaterialTheme.colors.surface
            )

            // The body takes the bubble's text colour, as the code blocks do.
            CompositionLocalProvider(LocalContentColor provides contentStyle.color) {
                MaterialRichText(
                    style = RichTextStyle(
                        codeBlockStyle = codeBlockStyle,
                        tableStyle = tableStyle,
                    ),
                    modifier = Modifier.padding(
                        horizontal = 18.dp,
                        vertical = 12.dp
                    )
                ) {
                    // Removing the shared leading indentation matters here, because in Markdown,
                    // lines indented by four or more spaces are read as code blocks.
                    Markdown(content = message.answer.trimIndent())
                }
            }
        }

        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = MaterialTheme.colors.surface),
            shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(16))
        ) {
            // The menu is shown whenever expanded is true. With focusable set to false, the popup
            // does not take input focus from the window.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .background(
                        MaterialTheme.colors.onSecondary,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colors.onPrimary,
                        shape = RoundedCornerShape(16.dp)
                    ),
                properties = PopupProperties(
                    focusable = false
                )
            ) {
                // The copied text is the same trimmed answer, wrapped as an AnnotatedString with
                // no styling. The menu closes after the clipboard is set.
                DropdownMenuItem(onClick = {
                    clipboardManager.setText(AnnotatedString(message.answer.trimIndent()))
                    expanded = false
                }) {
                    Text(
                        text = stringResource(R.string.copy),
                        style = MaterialTheme.typography.body1
                    )
                }
                // A 1dp divider in the theme's secondary colour separates the copy item from the
                // share item.
                Divider(color = MaterialTheme.colors.secondary, thickness = 1.dp)
                // The chooser is started through the context taken from LocalContext. The menu
                // closes only after startActivity returns, so if that call throws, expanded stays
                // true.
                DropdownMenuItem(onClick = {
                    context.startActivity(shareIntent)
                    expanded = false
                }) {
                    Text(
                        text = stringResource(R.string.share),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
