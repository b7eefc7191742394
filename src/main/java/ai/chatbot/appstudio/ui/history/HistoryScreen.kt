/*
 * Shows the user's saved conversations from HistoryViewModel, with a top bar that switches between
 * a title row and a search field. The view model's state streams feed the screen: a one-time
 * effect asks it to load conversations and the dark-mode flag, and the collected values choose
 * between a spinning loading icon, an empty-state view or the list. The list is filtered by title
 * against the search text, and each row is drawn by HistoryItem with the view model and the chat
 * navigation callback. A boolean left under "is_delete" in the optional SavedStateHandle makes the
 * screen clear all conversations once.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle

/**
 * navigateToChat takes a name, role, optional example list and conversation id, and is handed
 * unchanged to every HistoryItem. savedStateHandle defaults to null, in which case the delete flag
 * is never read.
 */
@Composable
fun HistoryScreen(
    navigateToChat: (
        name: String,
        role: String,
        examples: List<String>?,
        conversationId: String,
    ) -> Unit,
    navigateToDeleteConversations: () -> Unit,
    historyViewModel: HistoryViewModel = hiltViewModel(),
    savedStateHandle: SavedStateHandle? = null
) {
    // A missing handle or a missing key both give false, so the delete branch runs only when true
    // was stored under "is_delete".
    val isDeleted = savedStateHandle?.get<Boolean>("is_delete") ?: false
    if (isDeleted) {
        // This runs during composition, not in an effect, so the flag is removed right after the
        // call. If it were kept, every recomposition would call deleteAllConversation again.
        historyViewModel.deleteAllConversation()
        savedStateHandle?.remove<Boolean>("is_delete")
    }
    // Each collected value triggers a recomposition of this screen when the view model emits a new
    // one.
    val conversations by historyViewModel.conversationsState.collectAsState()
    val isFetching by historyViewModel.isFetching.collectAsState()
    val isDarkMode by historyViewModel.darkMode.collectAsState()

    // The key is a constant, so the loads run once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(true) {
        historyViewModel.getConversations()
        historyViewModel.getDarkMode()
    }


    // searchState picks the search row over the app bar. searchText feeds the title filter further
    // down, and isFocused drives the field's background and border colours.
    var searchState by remember { mutableStateOf(false) }
    var searchText by remember { mutableStateOf("") }
    var isFocused by remember { mutableStateOf(false) }
    // rotationState only sets the spinner's target angle; it is changed once and never reset.
    var rotationState by remember {
        mutableStateOf(0f)
    }
    // At first composition the target is 0 - 360 = -360, so that is the starting value. Once the
    // effect below sets rotationState to -360, the target becomes -720, and the repeatable spec
    // replays -360 to -720 every 1000 ms at constant speed, which is one full turn per second.
    val angle by animateFloatAsState(
        targetValue = rotationState - 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000, easing = LinearEasing
            )
        )
    )
    // Shifting the target by one full turn is what starts the endless spin for the loading icon.
    LaunchedEffect(Unit) {
        rotationState -= 360
    }

    Box(
        Modifier.fillMaxSize(),
        Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            //region AppBar
            if (searchState) {
                // Search mode replaces the app bar with this row, holding a toggle button and the
                // text field.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                        .padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Closing the search does not clear searchText, so the last query keeps
                    // filtering the list after the app bar returns.
                    IconButton(
                        onClick = {
                            searchState = !searchState
                        },
                        modifier = Modifier
                            .width(27.dp)
                            .height(27.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.history),
                            contentDescription = null,
                            tint = green
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The background is greenShadow while focused and the theme's secondary colour
                    // otherwise, and every indicator line is transparent, so focus is shown only
                    // by colour and the border.
                    val textFieldColors = TextFieldDefaults.textFieldColors(
                        textColor = MaterialTheme.colors.surface,
                        backgroundColor = if (isFocused) greenShadow else MaterialTheme.colors.secondary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )

                    val generalTextStyle = TextStyle(
                        color = MaterialTheme.colors.surface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = urbanist
                    )
                    // defaultMinSize(minHeight = 50.dp) together with heightIn(max = 50.dp) fixes
                    // the field at 50 dp tall, and weight(1f) lets it take the row's remaining
                    // width after the button and spacer.
                    OutlinedTextField(
                        value = searchText,
                        onValueChange = {
                            searchText = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 50.dp)
                            .heightIn(max = 50.dp)
                            .padding(end = 18.dp)
                            .weight(1f)
                            .border(
                                width = 1.dp,
                                color = if (isFocused) green else Color.Transparent,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .onFocusChanged {
                                // hasFocus is also true when a child of the field holds focus,
                                // which keeps the green border while typing.
                                isFocused = it.hasFocus
                            },
                        textStyle = generalTextStyle,
                        placeholder = {
                            Text(text = "Search")
                        },
                        shape = RoundedCornerShape(16.dp),
                        colors = textFieldColors
                    )
                }
            } else {
                // The app bar has no back icon and a no-op back handler. Its trailing content
                // holds the search and delete buttons.
                AppBar(
                    onBackClick = {},
                    backIcon = null,
                    title = stringResource(R.string.history),
                    titleTextColor = green
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // This sets the mode to true rather than toggling it, so it can only open
                        // the search row.
                        IconButton(
                            onClick = {
                                searchState = true
                            },
                            modifier = Modifier
                                .width(27.dp)
                                .height(27.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.history),
                                contentDescription = null,
                                tint = green
                            )
                        }
                        Spacer(modifier = Modifier.width(15.dp))
                        // The delete button only navigates. The actual clearing happens when this
                        // screen is recomposed with "is_delete" set to true.
                        IconButton(
                            onClick = navigateToDeleteConversations,
                            modifier = Modifier
                                .width(27.dp)
                                .height(27.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.trah),
                                contentDescription = null,
                                tint = green
                            )
                        }
                    }
                }
            }//endregion
            // The loading state takes priority, so neither the list nor the empty view is shown
            // while isFetching is true.
            if (isFetching) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.app_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(150.dp)
                            .rotate(
                                angle
                            ),
                        tint = green,
                    )
                }
            } else {
                // This checks the unfiltered list. If conversations exist but none match the
                // search, an empty LazyColumn is shown instead of this empty-state view.
                if (conversations.isEmpty()) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The illustration follows the dark-mode flag from the view model, not the
                        // system theme.
                        Image(
                            painter = if (isDarkMode) {
                                painterResource(id = R.drawable.empty_list_dark)
                            } else {
                                painterResource(id = R.drawable.empty_list)
                            },
                            contentDescription = null,
                            modifier = Modifier.size(200.dp)
                        )
                        Text(
                            text = stringResource(R.string.empty),
                            modifier = Modifier.padding(top = 50.dp),
                            color = green,
                            style = TextStyle(
                                fontSize = 25.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = urbanist,
                                lineHeight = 25.sp
                            )
                        )
                        Text(
                            text = stringResource(R.string.no_history),
                            modifier = Modifier.padding(top = 15.dp),
                            color = MaterialTheme.colors.surface,
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = urbanist,
                                lineHeight = 25.sp
                            )
                        )
                    }
                } else {
                    // The filter is case-insensitive, so "chat" matches a title "My Chat". An
                    // empty searchText keeps every item, because any string contains the empty
                    // string.
                    val filteredItems = conversations.filter {
                        it.title.contains(searchText, ignoreCase = true)
                    }
                    // weight(1f) lets the list fill the Column's height left under the bar, so it
                    // scrolls within the screen.
                    LazyColumn(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 10.dp)
                            .padding(top = 10.dp)
                    ) {
                        // Keying rows by id keeps each row's state tied to its conversation when
                        // filtering changes the positions. It also means ids must be unique,
                        // because LazyColumn rejects duplicate keys.
                        items(filteredItems, key = { it.id }) {
                            HistoryItem(it, historyViewModel, navigateToChat)
                        }
                    }
                }
            }
        }
    }
}
