/*
 * Sends a name, role and example list through each of the three navigation helpers into a minimal
 * graph holding a Chat destination. It checks that the arguments arrive unchanged despite the '&',
 * '%' and '#' characters. The examples come back joined by '|'.
 */
package ai.chatbot.appstudio.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three ways into Chat hand over names, roles and examples as written, '&', '%', '#' included. */
@RunWith(RobolectricTestRunner::class)
class ChatRouteTest {
    @Test
    fun assistantsStartChatAndHistoryPassTheirValuesToChatUnchanged() {
        val role = "Answer Q&A with 100% care; rule #1: be kind"
        val examples = listOf("Faith & works?", "Is 10% a tithe?")
        // Each helper gets its own fresh controller and graph, so one navigation cannot leak into
        // the next check.
        listOf<(NavHostController) -> Unit>(
            { AiAssistantsToChatNavigation(it)("Q&A", role, examples) },
            { StartChatToChatNavigation(it)("Q&A", role, examples) },
            { HistoryToChatNavigation(it)("Q&A", role, examples, "42") },
        ).forEach { navigateToChat ->
            val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
                // composable destinations need a ComposeNavigator registered before the graph is
                // set.
                navigatorProvider.addNavigator(ComposeNavigator())
                graph = createGraph(startDestination = "start") {
                    composable("start") {}
                    // All four query arguments are nullable with a null default, so History's
                    // extra "id" and the others' missing one both fit the route.
                    composable(
                        Screen.Chat.route + "?name={name}&role={role}&examples={examples}&id={id}",
                        arguments = listOf("name", "role", "examples", "id").map { navArgument(it) { nullable = true; defaultValue = null } }
                    ) {}
                }
            }
            navigateToChat(nav)
            // The !! fails the test when navigation did not land on a destination with arguments.
            val arguments = nav.currentBackStackEntry!!.arguments!!
            assertEquals(listOf("Q&A", role, "Faith & works?|Is 10% a tithe?"), listOf("name", "role", "examples").map { arguments.getString(it) })
        }
    }
}
