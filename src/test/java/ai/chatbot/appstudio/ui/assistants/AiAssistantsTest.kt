package ai.chatbot.appstudio.ui.assistants

import ai.chatbot.appstudio.ui.activity.MainActivity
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

    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size
    private fun shows(text: String) = compose.waitUntil(10_000) { count(text) > 0 }
    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    @Test
    fun groupsToggleAndAPersonaOpensChatWithItsNameExamplesAndRole() {
        shows("Start Chat")
        click("AI Assistants")
        shows("Writing")
        listOf("Writing", "Creative", "Business", "Social Media", "Developer", "Personal", "Other").forEach { shows(it) }
        shows("Paul")
        click("Creative")
        compose.waitUntil(5000) { count("Paul") == 0 }
        shows("David")
        val noText = SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Writing")) and noText).performClick()
        shows("Paul")
        click("Paul")
        shows("What is grace?")
        assertTrue(count("Ask me anything") > 0 && count("Paul") > 0)
        click("What is grace?")
        shows("Stand-in reply to \"What is grace?\" following \"You are a Bible AI persona representing the Apostle Paul")
    }
}
