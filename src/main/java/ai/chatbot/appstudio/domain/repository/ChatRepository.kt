package ai.chatbot.appstudio.domain.repository

import ai.chatbot.appstudio.data.model.TextCompletionsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    /**
     * Emits the answer's content pieces as they arrive; the read runs in the scope the caller
     * passes in.
     */
    fun textCompletionsWithStream(scope: CoroutineScope, params: TextCompletionsParam): Flow<String?>
}
