package ai.chatbot.appstudio.speech

import ai.chatbot.appstudio.R
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextToSpeechActivityTest {
    @Test
    fun showsTheFourBookButtons() {
        Robolectric.buildActivity(TextToSpeechActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val shown = listOf(R.id.bible, R.id.kjv, R.id.goodnews, R.id.amplified)
                .map { activity.findViewById<Button>(it) }
                .filter { it?.isShown == true }
            assertEquals(4, shown.size)
        }
    }
}
