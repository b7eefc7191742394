package ai.chatbot.appstudio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The start command (see README): launches the app the way its host does, under Robolectric with the
 * stand-in server running, lets it settle, prints the texts on screen and saves a screenshot.
 * -Dstart=<activity class under ai.chatbot.appstudio, or a deep link>, -Dscreenshot=<png path>,
 * -DlatestVersionCode=<the version code that Remote Config names as the latest>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        StubServer.shared()
        System.getProperty("latestVersionCode")?.let { setLatestVersionCode(it.toInt()) }
        val target = System.getProperty("start").orEmpty().ifEmpty { "ui.activity.MainActivity" }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = if (target.contains("://")) {
            Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(context.packageName)
        } else {
            Intent().setComponent(ComponentName(context, "ai.chatbot.appstudio.$target"))
        }
        val activityClass = context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity for $target")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(activityClass) as Class<Activity>, intent).setup()
        settle(System.getProperty("settle", "4").toLong() * 1000)
        val activity = controller.get()
        // Drawing first also composes the lazy lists' items, so that their texts are listed.
        val png = File(System.getProperty("screenshot", "target/screenshot.png")).absoluteFile
        screenshot(activity, png)
        println("== screenshot: $png")
        println("== $activityClass")
        screenTexts(activity).forEach { println(it) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.forEach { dialog ->
            println("== dialog")
            viewTexts(dialog).forEach { println(it) }
        }
    }

    companion object {
        /** Sets Remote Config's latest version code on the stand-in server, as its console does. */
        fun setLatestVersionCode(code: Int) {
            val put = URL(StubServer.shared().baseUrl() + "/remoteconfig/latest_version_code").openConnection() as HttpURLConnection
            put.requestMethod = "PUT"
            put.doOutput = true
            put.outputStream.use { it.write(code.toString().toByteArray()) }
            check(put.responseCode == 200) { "stand-in refused version code $code" }
        }

        /** Lets real time pass for background work while the main looper's clock moves with it. */
        fun settle(millis: Long) {
            repeat((millis / 50).toInt()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        /** The texts the activity shows, from its views and its Compose semantics, in screen order. */
        fun screenTexts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

        private fun viewTexts(root: View): List<String> {
            val texts = mutableListOf<String>()
            fun visit(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { nodeTexts(it, texts) }
                if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
            }
            visit(root)
            return texts
        }

        private fun nodeTexts(node: SemanticsNode, texts: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) texts += it.text }
        }

        /** The activity's window as drawn now. */
        fun draw(activity: Activity): Bitmap {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return bitmap
        }

        fun screenshot(activity: Activity, png: File) {
            val bitmap = draw(activity)
            png.parentFile?.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
