/*
 * Tests the Bible book screens against the stub server. It checks the four buttons, and that the
 * NIV PDF is downloaded once, saved locally and handed to the viewer. It covers a missing book, an
 * empty local file, a download cut off midway, and a screen closed before its download runs.
 * Download counts come from the stub's request log. Hand-over and errors are detected through
 * ShadowLog and ShadowToast.
 */
package ai.chatbot.appstudio.speech

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.StartApp
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.waitFor
import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TextToSpeechActivityTest {
    /**
     * The stub server is started for each test instance, before any activity is built.
     */
    init {
        StubServer.shared()
    }

    @Test
    fun showsTheFourBookButtons() {
        Robolectric.buildActivity(TextToSpeechActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // A button counts only if the id exists and the view and its ancestors are visible.
            val shown = listOf(R.id.bible, R.id.kjv, R.id.goodnews, R.id.amplified)
                .map { activity.findViewById<Button>(it) }
                .filter { it?.isShown == true }
            assertEquals(4, shown.size)
        }
    }

    @Test
    fun nivButtonDownloadsThePdfOnceAndHandsItToTheViewer() {
        val before = downloads("Bible_NIV.pdf")
        Robolectric.buildActivity(TextToSpeechActivity::class.java).setup().get().findViewById<Button>(R.id.bible)!!.performClick()
        val intent = nextStarted()!!
        assertEquals(BibleActivity::class.java.name, intent.component?.className)
        // openBible returns only after the screen hands its downloaded file to the viewer.
        val first = openBible(intent)
        assertTrue(File(first.filesDir, "Bible_NIV.pdf").readText().startsWith("%PDF"))
        // The second open finds the saved file, so the stub's count rises by only one.
        openBible(intent)
        assertEquals(before + 1, downloads("Bible_NIV.pdf"))
    }

    @Test
    fun missingBookEndsInTheFailureToastAndLeavesNoFile() {
        val activity = openBible(Intent())
        // The URL names a book the stub does not serve, while the target is the NIV file name.
        activity.DownloadPdf().execute(StubServer.shared().baseUrl() + "/biblebooks/Bible_XYZ.pdf", "Bible_NIV.pdf")
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Failed to download Bible.") } }
        // A failed download must not leave a partial file behind.
        assertFalse(File(activity.filesDir, "Bible_NIV.pdf").exists())
    }

    @Test
    fun anEmptyNivFileIsDownloadedAgain() {
        // A zero-length NIV file counts as missing, so opening the screen downloads it again.
        File(RuntimeEnvironment.getApplication().filesDir, "Bible_NIV.pdf").createNewFile()
        val activity = openBible(Intent())
        assertTrue(File(activity.filesDir, "Bible_NIV.pdf").readText().startsWith("%PDF"))
    }

    @Test
    fun aDownloadThatBreaksOffLeavesNoBookSoTheNextOpenFetchesItAgain() {
        books.forEach { (screen, name) ->
            val book = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText("%PDF-1.4") }
            val activity = Robolectric.buildActivity(screen).setup().get()
            book.delete()
            download(activity, brokenOffUrl(), name)
            // The screen logs "Error Setting up" under its simple class name once the cut-off
            // download fails.
            waitFor { ShadowLog.getLogsForTag(screen.simpleName).firstOrNull { it.msg.startsWith("Error Setting up") } }
            val before = downloads(name)
            Robolectric.buildActivity(screen).setup()
            // The next screen fetches the book again, because the broken download left nothing
            // behind.
            waitFor<Boolean> { (downloads(name) > before).takeIf { it } }
        }
    }

    @Test
    fun closingABookScreenBeforeItsDownloadRunsCancelsTheDownload() {
        books.forEach { (screen, name) ->
            val release = CountDownLatch(1)
            // Holds AsyncTask's serial executor, so the screen's download waits behind it.
            object : AsyncTask<Unit, Unit, Unit>() {
                // Blocks until the latch is released. A screen's AsyncTask queued after this one
                // cannot start before then.
                override fun doInBackground(vararg params: Unit?) = release.await()
            }.execute()
            // The screen is destroyed while its download is still queued behind the blocker.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy()
            release.countDown()
            // Gives any download that still ran time to write its file before the check.
            StartApp.settle(1000)
            assertFalse(File(RuntimeEnvironment.getApplication().filesDir, name).exists())
        }
    }

    /**
     * Pairs each book screen with the local file name it downloads.
     */
    private val books = listOf(
        BibleActivity::class.java to "Bible_NIV.pdf", KjvActivity::class.java to "Bible_KJV.pdf",
        GoodnewsActivity::class.java to "Bible_GNB.pdf", AmplifiedActivity::class.java to "Bible_AMP.pdf",
    )

    /** How often the stand-in has served the book [name]. */
    private fun downloads(name: String) = StubServer.shared().requests().count { it == "GET /biblebooks/$name" }

    /**
     * Each screen has its own inner DownloadPdf class, so the call is dispatched on the activity's
     * type.
     */
    private fun download(activity: Activity, url: String, name: String) = when (activity) {
        is BibleActivity -> activity.DownloadPdf().execute(url, name)
        is KjvActivity -> activity.DownloadPdf().execute(url, name)
        is GoodnewsActivity -> activity.DownloadPdf().execute(url, name)
        else -> (activity as AmplifiedActivity).DownloadPdf().execute(url, name)
    }

    /** One download that starts a chunked PDF and breaks the connection off after 100 bytes. */
    private fun brokenOffUrl(): String {
        // Port 0 picks a free port on loopback. server.use closes it after the single accepted
        // connection, so the URL serves exactly one download.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.use { it.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // Skips the request line and headers up to the blank line that ends them.
                while (request.readLine().isNotEmpty()) Unit
                // The chunk header "1000" is hexadecimal and announces 4096 bytes. Only the 9-byte
                // "%PDF-1.4\n" plus 91 zero bytes, 100 bytes in all, are sent before the socket
                // closes.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n%PDF-1.4\n".toByteArray() + ByteArray(91))
            } }
        }
        return "http://127.0.0.1:${server.localPort}/Bible.pdf"
    }

    /** Opens the NIV screen and waits until it hands its local file to PdfRendererView.initWithUri (which
     *  Robolectric cannot render: PdfRenderer fails inside the sandbox, after the hand-over). */
    private fun openBible(intent: Intent): BibleActivity {
        // Counts matching hand-over log lines. Comparing the count before and after means log
        // lines from earlier opens are ignored.
        val handed = { ShadowLog.getLogsForTag("BibleActivity").count { it.msg.matches(Regex("Loading with Uri: file:.*/files/Bible_NIV.pdf")) } }
        val before = handed()
        val activity = Robolectric.buildActivity(BibleActivity::class.java, intent).setup().get()
        waitFor { (handed() > before).takeIf { it } }
        return activity
    }
}
