/*
 * Chat screen state lives mostly in ChatViewModel: its messages list, isGenerating and isFailed
 * are Compose state, so changing them redraws this screen. Typed text and example chips both go
 * through one send lambda, which relies on sendMessage's Boolean result. A LaunchedEffect keeps
 * the newest message in view as it grows, and the input row turns its button into stop while an
 * answer is generated.
 */
package ai.chatbot.appstudio.ui.chat

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.bounceClick
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.common.components.MessageCard
import ai.chatbot.appstudio.common.components.NoConnectionDialog
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Question field and send (stop while an answer streams); the examples are offered as chips until
 * the first question. A non-pro user without free messages is sent to the paywall instead.
 */
@Composable
fun ChatScreen(
    onBack: () -> Unit,
    onOpenPaywall: () -> Unit,
    toolsName: String?,
    examples: List<String>,
    viewModel: ChatViewModel = hiltViewModel()
) {
    // remember keeps the typed text across recompositions, not across a configuration change.
    var question by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // When sendMessage returns false, the typed text is kept and the paywall opens. On success,
    // the field is cleared only for non-blank text, so sending an example chip also clears
    // whatever is typed.
    val send: (String) -> Unit = { text ->
        if (!viewModel.sendMessage(text)) onOpenPaywall() else if (text.isNotBlank()) question = ""
    }
    // Follows the streaming answer down.
    LaunchedEffect(viewModel.messages.size, viewModel.messages.lastOrNull()?.answer?.length) {
        // The effect restarts when the message count or the last answer's length changes, so each
        // new chunk scrolls again. Each message is one lazy item, so with 3 messages the jump is
        // to item 2.
        if (viewModel.messages.isNotEmpty()) listState.scrollToItem(viewModel.messages.lastIndex)
    }

    // A failed answer opens the no-connection modal; each way of closing it hides it.
    if (viewModel.isFailed.value) NoConnectionDialog(onDismiss = { viewModel.isFailed.value = false })

    // The list gets weight 1f below, taking all the height left between the app bar and the input
    // row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // The title falls back to the app name when toolsName is null, empty or the literal text
        // "null".
        AppBar(
            onBackClick = onBack,
            backIcon = R.drawable.arrow_left,
            title = toolsName?.takeIf { it.isNotEmpty() && it != "null" } ?: stringResource(R.string.app_name),
            color = green
        )
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // The question card always shows; the answer card appears only once some answer text
            // exists.
            items(viewModel.messages) { message ->
                MessageCard(message, isHuman = true)
                if (message.answer.isNotEmpty()) MessageCard(message)
            }
            // Examples are offered only while no message exists, and a chip sends its text
            // directly.
            if (viewModel.messages.isEmpty()) items(examples) { example ->
                Text(
                    text = example,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .bounceClick { send(example) }
                        .background(greenShadow, RoundedCornerShape(16.dp))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    color = MaterialTheme.colors.surface,
                    style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W500, fontFamily = urbanist)
                )
            }
        }
        // The input row stays pinned below the list.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field's weight of 1f leaves room for the 50 dp button at the end of the row.
            OutlinedTextField(
                value = question,
                onValueChange = { question = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.ask_me_anything)) },
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.colors.surface,
                    focusedBorderColor = green
                )
            )
            // Read in composition, so the button switches between send and stop as soon as
            // generation starts or ends.
            val generating = viewModel.isGenerating.value
            // While an answer is generated, a tap stops it instead of sending. Otherwise a tap
            // sends the current text, even when it is blank.
            Icon(
                painter = painterResource(if (generating) R.drawable.close else R.drawable.right),
                contentDescription = stringResource(if (generating) R.string.stop_generating else R.string.send),
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(50.dp)
                    .bounceClick { if (generating) viewModel.stopGenerating() else send(question) }
                    .background(green, RoundedCornerShape(90.dp))
                    .padding(12.dp),
                tint = white
            )
        }
    }
}
