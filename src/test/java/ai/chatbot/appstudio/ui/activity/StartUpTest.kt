/*
 * Checks MainActivity's start-up work: the "ConversAI" notification channel, the notification
 * permission request, the logged topic-subscription failure, and a debug notice that appears only
 * on the third launch. It also follows a PayG return link. The payment is verified against the
 * stub and found unpaid, which leads to manual entry. A new PayG payment then opens an approval
 * link.
 */
package ai.chatbot.appstudio.ui.activity

import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.ui.startchat.handlePayGPayment
import ai.chatbot.appstudio.waitFor
import android.Manifest
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

/** MainActivity's start-up duties and the PayG return link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartUpTest {
    init {
        StubServer.shared()
    }

    /**
     * Reads the message text of the most recent dialog, or null when no dialog has been shown.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun startUpMakesChannelAsksPermissionLogsTopicFailureAndLimitsDebugOpens() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                assertNotNull(it.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("ConversAI"))
                assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(it).lastRequestedPermission.requestedPermissions)
            }
            assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Failed to subscribe to topic" })
        }
        // A second launch still shows no dialog.
        ActivityScenario.launch(MainActivity::class.java).close()
        assertNull(ShadowDialog.getLatestDialog())
        // Third open: the notice shows; its button ends the JVM (System.exit), so it is not pressed.
        ActivityScenario.launch(MainActivity::class.java)
        assertTrue(message()!!.contains("debug build meant for testing"))
    }

    @Test
    fun paygReturnVerifiesTheUnpaidPaymentAndShowsManualEntry() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bibleai://payg-return?paymentId=PAYG-X&PayerID=P1"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            assertTrue(ShadowDialog.getShownDialogs().any { it is ProgressDialog })
            // The verification outcome shows up as a dialog message starting "Your payment was
            // processed".
            waitFor { message()?.takeIf { it.startsWith("Your payment was processed") } }
            assertTrue("GET /payg/payments/PAYG-X" in StubServer.shared().requests())
            assertEquals("Please enter the authorization code manually", ShadowToast.getTextOfLatestToast())
            scenario.onActivity {
                // The unpaid payment unlocks neither pro status nor unlimited images.
                assertTrue(!it.preferenceRepository.isProVersion() && !it.startChatViewModel.hasUnlimitedImages.value)
                handlePayGPayment(it.lifecycleScope, it.startChatViewModel, it)
            }
            // Filtering on ACTION_VIEW skips any other started intents and waits for the browser
            // approval link.
            val approval = waitFor { nextStarted()?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertTrue(approval.dataString!!.contains("/payg/approve/PAYG-"))
        }
    }
}
