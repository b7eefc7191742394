/*
 * Groups a list of assistants under one title.
 */
package ai.chatbot.appstudio.data.model

data class AiAssistantsModel(val title: String, val assistants: List<AiAssistantModel>)
