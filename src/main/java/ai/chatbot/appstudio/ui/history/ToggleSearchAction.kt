/*
 * Callback that flips search visibility by writing the negation of the current value back into
 * searchState.
 */
package ai.chatbot.appstudio.ui.history

import androidx.compose.runtime.MutableState

class ToggleSearchAction(
    private val searchState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setSearchVisible(searchState, !isSearchVisible(searchState))
    }
}
