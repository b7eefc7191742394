/*
 * Drives the photo flows against the stub server from a plain Activity. A request starts a loading
 * screen. Building that screen with the intent runs the work, and the test then waits for the
 * result screen's intent. Moderation is checked with solid-colour PNGs, and a VIP flag is checked
 * to survive a save and reload. NATIVE graphics mode gives real bitmap pixels and PNG encoding.
 */
package ai.chatbot.appstudio.photo

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.waitFor
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** Text to image, image to video, moderation and the VIP flag, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoRequestsTest {
    private lateinit var caller: Activity

    @Before
    fun setUp() {
        StubServer.shared()
        caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun textToImageShowsLoadingThenTheImageOfTheRequestedSize() {
        // The image is requested at 320 by 200, and that size is checked again on the result
        // screen at the end.
        TextToImageRequest().makeTextToImageRequest(caller, "a dove over water", 320, 200, 4)
        val started = nextStarted()!!
        assertEquals(LoadingActivity::class.java.name, started.component!!.className)
        // Building the loading screen with the started intent is what runs the request.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, started).setup().get()
        val result = waitFor { nextStarted() }
        assertEquals(ImageResultActivity::class.java.name, result.component!!.className)
        // The loading screen finishes itself once it hands over to the result screen.
        assertTrue(loading.isFinishing)
        val screen = Robolectric.buildActivity(ImageResultActivity::class.java, result).setup().get()
        val image = (screen.findViewById<ImageView>(R.id.ivResult)!!.drawable as BitmapDrawable).bitmap
        assertEquals(320 to 200, image.width to image.height)
    }

    @Test
    fun failedGenerationEndsInTheServerFailureToast() {
        // The stub fails generation for this prompt, which ends in a toast starting with the
        // server-failure text.
        TextToImageRequest().makeTextToImageRequest(caller, "please fail", 64, 64, 4)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Image generation failed on server") } }
    }

    @Test
    fun imageToVideoShowsLoadingThenTheDownloadedVideo() {
        val frame = png("frame.png", Color.GREEN)
        ImageToVideoRequest().makeImageToVideoRequest(caller, frame.path, "waves", null, 64, 64, 4, 48, 24)
        val started = nextStarted()!!
        assertEquals(LoadingActivity2::class.java.name, started.component!!.className)
        val loading = Robolectric.buildActivity(LoadingActivity2::class.java, started).setup().get()
        // Video generation and download are given 30 seconds instead of the default 20.
        val result = waitFor(30) { nextStarted() }
        assertEquals(VideoResultActivity::class.java.name, result.component!!.className)
        assertTrue(loading.isFinishing)
        // The videoUri extra points to a downloaded local file, which must not be empty.
        assertTrue(File(Uri.parse(result.getStringExtra("videoUri")).path!!).length() > 0)
        val screen = Robolectric.buildActivity(VideoResultActivity::class.java, result).setup().get()
        assertEquals("waves", screen.findViewById<TextView>(R.id.tvPrompt)!!.text.toString())
    }

    @Test
    fun missingImageFileEndsInTheCodesToast() {
        // The path names a file that is never written, so the request fails before any upload.
        ImageToVideoRequest().makeImageToVideoRequest(caller, File(caller.cacheDir, "none.png").path, "waves", null, 64, 64, 4, 48, 24)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Failed to generate video: Image file not found" } }
    }

    @Test
    fun moderationVerdictsFollowTheScores() {
        // A solid skin-tone image is rejected, with a reason listing the sexual-content categories
        // first.
        val (skinSafe, skinReason) = verdict(png("skin.png", Color.rgb(224, 172, 105)))
        assertFalse(skinSafe)
        assertTrue(skinReason!!.startsWith("Image rejected: Sexual activity detected, Sexual display detected"))
        // A plain blue image is safe and carries no reason.
        assertEquals(true to null, verdict(png("sky.png", Color.BLUE)))
    }

    @Test
    fun vipSubscriptionRoundTrips() {
        Utils.updateVipSubscription(caller, true)
        // Clearing the static field first means the final check can only pass through the stored
        // value.
        Utils.vip_subscription = false
        Utils.loadVipSubscription(caller)
        assertTrue(Utils.vip_subscription)
    }

    private fun verdict(image: File): Pair<Boolean, String?> {
        // The callback may fire on another thread, so the answer goes through an AtomicReference
        // that waitFor polls until it is set.
        val answer = AtomicReference<Pair<Boolean, String?>>()
        SightengineModeration.checkImage(caller, image, object : SightengineModeration.ModerationCallback {
            override fun onModerationResult(isSafe: Boolean, reason: String?) { answer.set(isSafe to reason) }
            // An error becomes false with an "error:" reason, so it fails the assertions with a
            // readable message.
            override fun onModerationError(error: String) { answer.set(false to "error: $error") }
        })
        return waitFor { answer.get() }
    }

    /**
     * Writes a 16 by 16 PNG of one colour into the cache directory and returns the file.
     */
    private fun png(name: String, color: Int) = File(caller.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
