/*
 * Tests voice chat at two levels. The first test launches MainActivity with the first-run flag
 * cleared in init, taps Start Voice Chat and reads each started intent, so routing is checked
 * without running the voice screen. The second builds VoiceChatActivity directly, with the
 * microphone permission granted. It feeds a recognition result through Robolectric's
 * speech-recognizer shadow and waits for the text-to-speech shadow to speak the reply. The reply
 * must also appear in the result view.
 */
package ai.chatbot.appstudio.voice

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.tap
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.upgrade.setOnline
import ai.chatbot.appstudio.waitFor
import ai.chatbot.appstudio.waitShows
import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.StubServer

/** Voice chat: opened from Home twice for a non-pro user, then the limit dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VoiceChatTest {
    init {
        StubServer.shared()
        RuntimeEnvironment.getApplication().getSharedPreferences("mova_shared_pref", 0).edit().putBoolean("firstTime", false).commit()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun homeOpensVoiceChatTwiceThenTheThirdTapShowsTheDialog() {
        setOnline(true)
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitShows("Welcome to")
        repeat(2) {
            compose.tap("Start Voice Chat")
            // nextStarted returns the intent the app started; its component names the activity
            // class.
            assertEquals(VoiceChatActivity::class.java.name, nextStarted()?.component?.className)
        }
        // This third tap must not start VoiceChatActivity and must show a dialog instead.
        compose.tap("Start Voice Chat")
        compose.waitShows("You seem offline")
        assertTrue(nextStarted()?.component?.className != VoiceChatActivity::class.java.name)
        compose.tap("Dismiss", exact = true)
        // Dismiss must close that dialog.
        compose.waitUntil(5_000) { !compose.shows("You seem offline") }
    }

    @Test
    fun recognisedQuestionIsAnsweredShownAndSpoken() {
        // RECORD_AUDIO is granted before the activity is built, so the activity already holds it
        // when the mic is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(VoiceChatActivity::class.java).setup().get()
        // Tapping the mic creates the recognizer that getLatestSpeechRecognizer returns on the
        // next lines.
        activity.findViewById<android.view.View>(R.id.micView)!!.performClick()
        // The bundle holds a single hypothesis under RESULTS_RECOGNITION, the key that recognition
        // listeners read.
        val words = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Who was Moses?")) }
        Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(words)
        val tts = Shadow.extract<ShadowTextToSpeech>(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Polls until the speech shadow records spoken text, which means the reply has arrived and
        // been spoken.
        val spoken = waitFor { tts.lastSpokenText }
        // The reply quotes the recognised question, which ties the answer to the input.
        assertEquals("Stand-in reply to \"Who was Moses?\".", spoken)
        assertEquals(spoken, activity.findViewById<TextView>(R.id.result)!!.text.toString())
    }
}
