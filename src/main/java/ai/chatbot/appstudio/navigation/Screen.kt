/*
 * Route strings used both to register destinations in NavGraph and in navigate calls. The string
 * is the only key, so each must be unique.
 */
package ai.chatbot.appstudio.navigation

sealed class Screen(val route: String) {
    object Splash : Screen("splash_screen")
    object StartChat : Screen("start_chat_screen")
    object Chat : Screen("chat_screen")
    object History : Screen("history_screen")
    object AiAssistants : Screen("ai_assistants_screen")
    object Settings : Screen("settings_screen")
    object Upgrade : Screen("upgrade_screen")
    object Languages : Screen("languages_screen")
    object DeleteHistory : Screen("delete_history_screen")
    object Logout : Screen("logout_screen")
}
