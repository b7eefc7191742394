/*
 * Screen state lives in Compose state, so composables that read it recompose on change.
 * selectGroup replaces verticalShowList with the group's assistants and switches to the grid.
 * toggleView only flips the flag, leaving the last group and list in place.
 */
package ai.chatbot.appstudio.ui.assistants

import ai.chatbot.appstudio.data.model.AiAssistantModel
import ai.chatbot.appstudio.data.model.AiAssistantsModel
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Holds the grid/list flag and the group whose assistants the grid shows. */
class AiAssistantsViewModel : ViewModel() {
    val showVertical = mutableStateOf(false)
    val selectedGroup = mutableStateOf<AiAssistantsModel?>(null)
    val verticalShowList = mutableStateListOf<AiAssistantModel>()

    fun toggleView() {
        showVertical.value = !showVertical.value
    }

    fun selectGroup(group: AiAssistantsModel) {
        selectedGroup.value = group
        verticalShowList.clear()
        verticalShowList.addAll(group.assistants)
        showVertical.value = true
    }
}
