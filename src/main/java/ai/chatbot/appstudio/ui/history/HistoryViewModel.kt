/*
 * Holds the history screen's conversation list, a fetching flag and the dark-mode setting as state
 * flows. getConversations reloads the list from storage. The delete methods change storage first
 * and then update the in-memory list, so the screen changes without a reload.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.domain.repository.MessageRepository
import ai.chatbot.appstudio.domain.use_case.conversation.DeleteAllConversationUseCase
import ai.chatbot.appstudio.domain.use_case.conversation.DeleteConversationUseCase
import ai.chatbot.appstudio.domain.use_case.conversation.GetConversationsUseCase
import ai.chatbot.appstudio.domain.use_case.profile.GetDarkModeUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val getConversationsUseCase: GetConversationsUseCase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val deleteAllConversationUseCase: DeleteAllConversationUseCase,
    private val messageRepository: MessageRepository,
    private val getDarkModeUseCase: GetDarkModeUseCase
) : ViewModel() {
    /**
     * Starts empty; nothing is loaded until getConversations is called.
     */
    private val _conversationsState = MutableStateFlow<List<ConversationModel>>(emptyList())
    val conversationsState: StateFlow<List<ConversationModel>> = _conversationsState
    private val _isFetching = MutableStateFlow(false)
    val isFetching: StateFlow<Boolean> = _isFetching
    private val _darkMode = MutableStateFlow(false)
    val darkMode: StateFlow<Boolean> = _darkMode

    fun getConversations() {
        viewModelScope.launch {
            // isFetching is true only between these two assignments, while the use case runs.
            _isFetching.value = true
            _conversationsState.value = getConversationsUseCase()
            _isFetching.value = false
        }
    }

    /**
     * The property darkMode already has a JVM getter named getDarkMode with no parameters, so this
     * method needs another JVM name; Kotlin callers still call getDarkMode.
     */
    @JvmName("loadDarkMode")
    fun getDarkMode() {
        // Read synchronously on the calling thread, unlike the list load.
        _darkMode.value = getDarkModeUseCase()
    }

    fun deleteConversation(conversationId: String) {
        viewModelScope.launch {
            // The conversation is deleted, then its messages, then the row with that id is
            // dropped; an unknown id leaves the list unchanged.
            deleteConversationUseCase(conversationId)
            messageRepository.deleteMessages(conversationId)
            _conversationsState.value = _conversationsState.value.filter { it.id != conversationId }
        }
    }

    fun deleteAllConversation() {
        viewModelScope.launch {
            deleteAllConversationUseCase()
            // The list is emptied without a reload.
            _conversationsState.value = emptyList()
        }
    }
}
