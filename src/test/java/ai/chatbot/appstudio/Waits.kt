package ai.chatbot.appstudio

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Polls [value], letting real time pass (StartApp.settle), until it is non-null; fails after [seconds]. */
fun <T : Any> waitFor(seconds: Int = 20, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        value()?.let { return it }
        StartApp.settle(50)
    }
    return value() ?: throw AssertionError("nothing within $seconds s")
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
