/*
 * On the AI Assistants tab, checks that all seven group headers show and that groups switch open
 * and closed. It then opens Paul, whose chat shows its name, the "Ask me anything" prompt and an
 * example question. Tapping the example sends it, and the stub echoes both the question and the
 * opening of Paul's role.
 */
package ai.chatbot.appstudio.ui.assistants

import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.tap
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.waitShows
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AiAssistantsTest {
    init {
        StubServer.shared()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()


    @Test
    fun groupsToggleAndAPersonaOpensChatWithItsNameExamplesAndRole() {
        // "Start Chat" appearing means the home screen has loaded past the splash.
        compose.waitShows("Start Chat")
        compose.tap("AI Assistants", exact = true)
        compose.waitShows("Writing")
        listOf("Writing", "Creative", "Business", "Social Media", "Developer", "Personal", "Other").forEach { compose.waitShows(it) }
        compose.waitShows("Paul")
        // Tapping Creative hides Paul and shows David.
        compose.tap("Creative", exact = true)
        compose.waitUntil(5000) { !compose.shows("Paul") }
        compose.waitShows("David")
        // Matches nodes that carry no text, so the clickable sibling of the Writing header is
        // found instead of the header text.
        val noText = SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Writing")) and noText).performClick()
        compose.waitShows("Paul")
        compose.tap("Paul", exact = true)
        compose.waitShows("What is grace?")
        assertTrue(compose.shows("Ask me anything") && compose.shows("Paul"))
        compose.tap("What is grace?", exact = true)
        // The reply quotes the role the persona sent along, which shows the role reached the
        // request.
        compose.waitShows("Stand-in reply to \"What is grace?\" following \"You are a Bible AI persona representing the Apostle Paul")
    }
}
