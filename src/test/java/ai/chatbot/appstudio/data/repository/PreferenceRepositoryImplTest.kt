/*
 * Checks how PreferenceRepository decides pro status from three sources: a developer unlock
 * (lifetime, or timed with an expiry), a subscription with an optional expiry, and a one-time
 * purchase. It also checks that the free message count goes back to 800 a day after it was last
 * checked. Each test works on the repository of a freshly built MainActivity.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.activity.MainActivity
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PreferenceRepositoryImplTest {
    private lateinit var activity: MainActivity
    private lateinit var prefs: PreferenceRepository
    /**
     * A getter, so each use reads the clock again.
     */
    private val now get() = System.currentTimeMillis()
    private val hour = 3_600_000L

    @Before
    fun start() {
        StubServer.shared()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        prefs = activity.preferenceRepository
    }

    @Test
    fun proComesFromDeveloperUnlockOneTimePurchaseOrUnexpiredSubscription() {
        assertFalse(prefs.isProVersion())
        prefs.setDeveloperUnlockType("lifetime")
        assertTrue(prefs.isProVersion())
        // A non-lifetime unlock type counts only once an unexpired expiry is set.
        prefs.setDeveloperUnlockType("week")
        assertFalse(prefs.isProVersion())
        prefs.setDeveloperUnlockExpiry(now + hour)
        assertTrue(prefs.isProVersion())
        // A past expiry ends pro status and also clears the stored unlock type to "".
        prefs.setDeveloperUnlockExpiry(now - 1)
        assertFalse(prefs.isProVersion())
        assertEquals("", prefs.getDeveloperUnlockType())

        prefs.setSubscriptionActive(true)
        assertTrue(prefs.isProVersion())
        prefs.setSubscriptionExpiryTime(now + hour)
        assertTrue(prefs.isProVersion())
        // An expired subscription turns off both pro status and the active flag, even though
        // active was set true.
        prefs.setSubscriptionExpiryTime(now - 1)
        assertFalse(prefs.isProVersion())
        assertFalse(prefs.isSubscriptionActive())

        prefs.setOneTimePurchaseActive(true)
        assertTrue(prefs.isProVersion())
    }

    @Test
    fun freeMessagesAreBackTo800OnANewDay() {
        assertEquals(800, prefs.getFreeMessageCount())
        prefs.setFreeMessageCount(3)
        assertEquals(3, prefs.getFreeMessageCount())
        // Moving the last-check time back 24 hours directly in the preferences file makes the next
        // read count as a new day.
        activity.getSharedPreferences("mova_shared_pref", Context.MODE_PRIVATE).edit()
            .putLong("freeMessageLastCheckedTime", now - 24 * hour).commit()
        assertEquals(800, prefs.getFreeMessageCount())
    }
}
