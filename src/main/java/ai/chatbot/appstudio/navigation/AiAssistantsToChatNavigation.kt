package ai.chatbot.appstudio.navigation

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * Opens Chat from the assistants list without an id, so Chat starts with no stored conversation.
 */
internal class AiAssistantsToChatNavigation(
    private val navController: NavHostController,
) : (String, String, List<String>) -> Unit {

    /**
     * Each value is URI-encoded, so '&', '#' or '%' in it reach Chat unchanged; a '|' inside one
     * example would still split it into two on the receiving side.
     */
    override fun invoke(name: String, role: String, examples: List<String>) {
        // Examples travel as a single '|'-separated route argument.
        navController.navigate(
            Screen.Chat.route + "?name=" + Uri.encode(name) +
                "&role=" + Uri.encode(role) +
                "&examples=" + Uri.encode(examples.joinToString("|"))
        )
    }
}
