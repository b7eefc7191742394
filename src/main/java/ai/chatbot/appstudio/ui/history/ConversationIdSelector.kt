/*
 * Maps a conversation to its id, returned as Any.
 */
package ai.chatbot.appstudio.ui.history

import ai.chatbot.appstudio.data.model.ConversationModel

object ConversationIdSelector : (ConversationModel) -> Any {
    override fun invoke(item: ConversationModel): Any = item.id
}
