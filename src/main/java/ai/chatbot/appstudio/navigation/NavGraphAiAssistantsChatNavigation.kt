package ai.chatbot.appstudio.navigation

import androidx.navigation.NavHostController

/**
 * Opens Chat from the assistants list without an id, so Chat starts with no stored conversation.
 */
internal class NavGraphAiAssistantsChatNavigation(
    private val navController: NavHostController,
) : (String, String, List<String>) -> Unit {

    /**
     * Values are concatenated as is; a '|' inside one example would split it into two on the
     * receiving side.
     */
    override fun invoke(name: String, role: String, examples: List<String>) {
        // Examples travel as a single '|'-separated route argument.
        navController.navigate(
            Screen.Chat.route + "?name=" + name +
                "&role=" + role +
                "&examples=" + examples.joinToString("|")
        )
    }
}
