package ai.chatbot.appstudio.speech

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.waitFor
import android.content.Intent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import java.io.File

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

    @Test
    fun nivButtonDownloadsThePdfOnceAndHandsItToTheViewer() {
        val downloads = { StubServer.shared().requests().count { it == "GET /biblebooks/Bible_NIV.pdf" } }
        val before = downloads()
        Robolectric.buildActivity(TextToSpeechActivity::class.java).setup().get().findViewById<Button>(R.id.bible)!!.performClick()
        val intent = nextStarted()!!
        assertEquals(BibleActivity::class.java.name, intent.component?.className)
        val first = openBible(intent)
        assertTrue(File(first.filesDir, "Bible_NIV.pdf").readText().startsWith("%PDF"))
        openBible(intent)
        assertEquals(before + 1, downloads())
    }

    @Test
    fun missingBookEndsInTheFailureToastAndLeavesNoFile() {
        val activity = openBible(Intent())
        activity.DownloadPdf().execute(StubServer.shared().baseUrl() + "/biblebooks/Bible_XYZ.pdf", "Bible_NIV.pdf")
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Failed to download Bible.") } }
        assertFalse(File(activity.filesDir, "Bible_NIV.pdf").exists())
    }

    /** Opens the NIV screen and waits until it hands its local file to PdfRendererView.initWithUri (which
     *  Robolectric cannot render: PdfRenderer fails inside the sandbox, after the hand-over). */
    private fun openBible(intent: Intent): BibleActivity {
        StubServer.shared()
        val handed = { ShadowLog.getLogsForTag("BibleActivity").count { it.msg.matches(Regex("Loading with Uri: file:.*/files/Bible_NIV.pdf")) } }
        val before = handed()
        val activity = Robolectric.buildActivity(BibleActivity::class.java, intent).setup().get()
        waitFor { (handed() > before).takeIf { it } }
        return activity
    }
}
