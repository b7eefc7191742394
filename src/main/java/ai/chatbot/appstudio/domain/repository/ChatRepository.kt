package ai.chatbot.appstudio.domain.repository

import ai.chatbot.appstudio.data.model.TextCompletionsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    /**
     * The stream emits nullable chunks; collectors must handle null values. The scope is passed in
     * by the caller.
     */
    fun textCompletionsWithStream(scope: CoroutineScope, params: TextCompletionsParam): Flow<String?>
}
