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
import ai.chatbot.appstudio.clickText
import ai.chatbot.appstudio.textCount
import ai.chatbot.appstudio.waitForText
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
        compose.waitForText("Start Chat")
        compose.clickText("AI Assistants")
        compose.waitForText("Writing")
        listOf("Writing", "Creative", "Business", "Social Media", "Developer", "Personal", "Other").forEach { compose.waitForText(it) }
        compose.waitForText("Paul")
        compose.clickText("Creative")
        compose.waitUntil(5000) { compose.textCount("Paul") == 0 }
        compose.waitForText("David")
        val noText = SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Writing")) and noText).performClick()
        compose.waitForText("Paul")
        compose.clickText("Paul")
        compose.waitForText("What is grace?")
        assertTrue(compose.textCount("Ask me anything") > 0 && compose.textCount("Paul") > 0)
        compose.clickText("What is grace?")
        compose.waitForText("Stand-in reply to \"What is grace?\" following \"You are a Bible AI persona representing the Apostle Paul")
    }
}
