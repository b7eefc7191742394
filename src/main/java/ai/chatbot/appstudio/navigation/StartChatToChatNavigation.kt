package ai.chatbot.appstudio.navigation

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * Builds the Chat route from a name, a role and optional examples.
 */
class StartChatToChatNavigation(private val navController: NavHostController) : (String, String, List<String>?) ->
Unit {
    override fun invoke(name: String, role: String, examples: List<String>?) {
        // Examples are passed as a single "|"-separated route argument; each value is URI-encoded
        val encodedExamples = Uri.encode(examples?.joinToString("|"))
        // No id argument is given, so it takes whatever default the Chat route declares.
        navController.navigate("${Screen.Chat.route}?name=${Uri.encode(name)}&role=${Uri.encode(role)}&examples=$encodedExamples")
    }
}
