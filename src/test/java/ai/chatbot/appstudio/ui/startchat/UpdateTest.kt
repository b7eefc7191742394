package ai.chatbot.appstudio.ui.startchat

import ai.chatbot.appstudio.di.FirebaseModule
import ai.chatbot.appstudio.domain.repository.FirebaseRepository
import ai.chatbot.appstudio.nextStarted
import ai.chatbot.appstudio.shows
import ai.chatbot.appstudio.ui.activity.MainActivity
import ai.chatbot.appstudio.ui.upgrade.setOnline
import ai.chatbot.appstudio.waitShows
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import dagger.hilt.android.testing.BindValue
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import dagger.hilt.android.testing.UninstallModules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Start-up with a newer version reported (J8): the update dialog instead of Upgrade, its button opens the store. */
@HiltAndroidTest
@UninstallModules(FirebaseModule::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class, qualifiers = "w411dp-h891dp")
class UpdateTest {
    init {
        StubServer.shared()
    }

    @get:Rule(order = 0)
    val hilt = HiltAndroidRule(this)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @BindValue
    @JvmField
    val firebaseRepository: FirebaseRepository = object : FirebaseRepository {
        override suspend fun isThereUpdate() = true
    }

    @Test
    fun anUpdateShowsTheDialogWhoseButtonOpensTheStore() {
        setOnline(true)
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitShows("Welcome to")
        compose.mainClock.advanceTimeBy(6_000)
        compose.waitShows("There is a new version available")
        assertFalse(compose.shows("Purchase not available"))
        compose.onNode(hasClickAction() and hasAnyAncestor(isDialog()), useUnmergedTree = true).performClick()
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.appstudio.ai", store.action to store.dataString)
    }
}
