/*
 * Renders one history row inside a swipe-to-dismiss container. Only an end-to-start swipe is
 * allowed, and it deletes the conversation through HistoryViewModel. HistoryItemRowContent
 * supplies the row body and SwipeDeleteBackground supplies what shows behind it. The small
 * functions at the end just read or write a State value.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.data.model.ConversationModel
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** One history row: tapping opens the conversation, swiping it end-to-start deletes it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryItem(
    conversation: ConversationModel,
    historyViewModel: HistoryViewModel,
    navigateToChat: (String, String, List<String>?, String) -> Unit
) {
    // The dismiss callback is kept from the first composition, so it reads the conversation
    // through this state to delete the current row's id.
    val currentItem = rememberUpdatedState(conversation)
    // Returning false only for DismissedToEnd blocks that state; DismissedToStart is accepted and
    // deletes first.
    val dismissState = rememberDismissState(confirmStateChange = {
        if (it == DismissValue.DismissedToStart) historyViewModel.deleteConversation(currentItem.value.id)
        it != DismissValue.DismissedToEnd
    })
    // Rebuilt only when the navigation callback or the state holder changes, not on every
    // recomposition.
    val rowContent = remember(navigateToChat, currentItem) { HistoryItemRowContent(navigateToChat, currentItem) }
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = DismissThresholdSelector,
        background = { SwipeDeleteBackground(dismissState, navigateToChat, currentItem) },
        dismissContent = { rowContent(this) }
    )
}

fun currentConversation(currentItem: State<ConversationModel>): ConversationModel = currentItem.value

fun isSearchVisible(searchState: MutableState<Boolean>): Boolean = searchState.value

fun setSearchVisible(searchState: MutableState<Boolean>, value: Boolean) {
    searchState.value = value
}
