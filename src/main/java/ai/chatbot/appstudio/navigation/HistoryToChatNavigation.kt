/*
 * Navigates from history to Chat by building the Chat route with name, role, examples and id as
 * query parameters, each URI-encoded. The examples are joined into one value, so ["a", "b"]
 * becomes "a|b" before encoding.
 */
package ai.chatbot.appstudio.navigation

import android.net.Uri
import androidx.navigation.NavHostController

internal class HistoryToChatNavigation(
    private val navController: NavHostController,
) : (String, String, List<String>?, String) -> Unit {

    override fun invoke(
        name: String,
        role: String,
        examples: List<String>?,
        id: String,
    ) {
        // Examples travel as a single '|'-separated route argument; each value is URI-encoded.
        navController.navigate(
            Screen.Chat.route + "?name=" + Uri.encode(name) +
                "&role=" + Uri.encode(role) +
                "&examples=" + Uri.encode(examples?.joinToString("|")) +
                "&id=" + Uri.encode(id)
        )
    }
}
