/*
 * Holds one chat's messages and streams the answer to each new question. Stored messages for a
 * reopened conversation are loaded at creation. sendMessage checks the free-message quota for
 * non-pro users and builds the full turn history plus the new question. It then appends a message
 * and fills in its answer piece by piece. A second coroutine waits for that stream to end, then
 * saves the new conversation if there is one, saves the message, and clears isGenerating.
 * stopGenerating cancels only the stream, so whatever text had arrived is still saved.
 */
package ai.chatbot.appstudio.ui.chat

import ai.chatbot.appstudio.data.model.ConversationModel
import ai.chatbot.appstudio.data.model.MessageModel
import ai.chatbot.appstudio.data.model.MessageTurn
import ai.chatbot.appstudio.data.model.TextCompletionsParam
import ai.chatbot.appstudio.domain.use_case.conversation.CreateConversationUseCase
import ai.chatbot.appstudio.domain.use_case.message.CreateMessagesUseCase
import ai.chatbot.appstudio.domain.use_case.message.GetFreeMessageCountUseCase
import ai.chatbot.appstudio.domain.use_case.message.GetMessagesUseCase
import ai.chatbot.appstudio.domain.use_case.message.SetFreeMessageCountUseCase
import ai.chatbot.appstudio.domain.use_case.message.TextCompletionsWithStreamUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.IsProVersionUseCase
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * One chat: "id" (a stored conversation to reopen) and "role" (the persona's system message) come
 * from the navigation entry's arguments.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val createConversationUseCase: CreateConversationUseCase,
    private val createMessagesUseCase: CreateMessagesUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val textCompletionsWithStreamUseCase: TextCompletionsWithStreamUseCase,
    private val getFreeMessageCountUseCase: GetFreeMessageCountUseCase,
    private val setFreeMessageCountUseCase: SetFreeMessageCountUseCase,
    private val isProVersionUseCase: IsProVersionUseCase
) : ViewModel() {
    /**
     * The literal text "null" counts as absent, so role is empty both when the argument is missing
     * and when it arrives as "null".
     */
    private val role = savedStateHandle.get<String>("role")?.takeIf { it != "null" }.orEmpty()
    /**
     * Null means a new chat; sendMessage then assigns the id of the conversation it creates, so
     * later questions on this view model reuse it.
     */
    private var conversationId = savedStateHandle.get<String>("id")?.takeIf { it.isNotEmpty() && it != "null" }
    val messages = mutableStateListOf<MessageModel>()
    val isGenerating = mutableStateOf(false)
    val isFailed = mutableStateOf(false)
    private var job: Job? = null

    init {
        conversationId?.let { id -> viewModelScope.launch { messages.addAll(getMessagesUseCase(id)) } }
    }

    /** Sends a non-blank question; returns false, sending nothing, when a non-pro user has no free message left. */
    fun sendMessage(question: String): Boolean {
        val text = question.trim()
        // Blank input, or a question while an answer is streaming, returns true without sending,
        // so the caller does not mistake it for a quota refusal.
        if (text.isEmpty() || isGenerating.value) return true
        if (!isProVersionUseCase()) {
            // The count drops before the request is made, so a failed or stopped answer still uses
            // a free message; 3 left becomes 2.
            val left = getFreeMessageCountUseCase()
            if (left <= 0) return false
            setFreeMessageCountUseCase(left - 1)
        }
        // Each earlier message becomes a user turn and an assistant turn, then the new question
        // follows; two earlier messages give five turns.
        val turns = messages.flatMap { listOf(MessageTurn("user", it.question), MessageTurn("assistant", it.answer)) } +
            MessageTurn("user", text)
        val newConversation = if (conversationId == null) ConversationModel(title = text).also { conversationId = it.id } else null
        // message is replaced by a copy on each streamed piece, and the save below reads it after
        // the stream ends, so it stores the final text.
        var message = MessageModel(conversationId = conversationId!!, question = text)
        messages.add(message)
        isGenerating.value = true
        isFailed.value = false
        val stream = viewModelScope.launch {
            textCompletionsWithStreamUseCase(this, TextCompletionsParam(turns, promptText = role))
                .catch { isFailed.value = true }
                .collect { piece ->
                    message = message.copy(answer = message.answer + piece)
                    // Replacing the last element, rather than changing it in place, makes the
                    // state list notify observers.
                    messages[messages.lastIndex] = message
                }
        }
        job = stream
        // Stored once the answer has ended, also when it was stopped or failed midway.
        viewModelScope.launch {
            // join returns whether the stream finished, failed or was cancelled.
            stream.join()
            newConversation?.let { createConversationUseCase(it) }
            createMessagesUseCase(message)
            // Cleared only after both saves, so a question sent before then is ignored.
            isGenerating.value = false
        }
        return true
    }

    fun stopGenerating() {
        job?.cancel()
    }
}
