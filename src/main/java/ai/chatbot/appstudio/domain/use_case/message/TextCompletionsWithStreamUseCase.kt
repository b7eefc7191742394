package ai.chatbot.appstudio.domain.use_case.message

import ai.chatbot.appstudio.data.model.TextCompletionsParam
import ai.chatbot.appstudio.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Not suspend: it only builds the Flow; the request starts when the flow is collected.
 */
class TextCompletionsWithStreamUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * The caller's scope is handed to the repository, so cancelling that scope ends the stream.
     */
    operator fun invoke(
        scope: CoroutineScope,
        params: TextCompletionsParam
    ): Flow<String> {
        return chatRepository.textCompletionsWithStream(scope, params).filterNotNull()
    }
}
