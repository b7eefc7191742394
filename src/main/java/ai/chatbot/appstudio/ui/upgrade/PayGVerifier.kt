/*
 * Both requests run on the IO dispatcher through one shared OkHttp client and go through call.
 * call throws on a non-success code, and each caller's runCatching turns that throw into null.
 * createPayment posts a return URL and stores the payment id the service gives back. verifyPayment
 * fetches that payment and maps its status.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.BuildConfig
import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import javax.inject.Inject

/**
 * Creates PayG payments and checks them at the PayG service (BuildConfig.PAYG_URL). Only a status
 * the service reports as paid records the purchase; any failure counts as unpaid.
 */
class PayGVerifier @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferenceRepository: PreferenceRepository
) {
    private val client = OkHttpClient()

    /** Returns the approval address of a new payment, or null on any failure. */
    suspend fun createPayment(): String? = withContext(Dispatchers.IO) {
        runCatching {
            val body = JSONObject().put("return_url", "bibleai://payg-return").toString()
                .toRequestBody("application/json".toMediaType())
            val payment = call(Request.Builder().url(BuildConfig.PAYG_URL + "payments").post(body).build())
            // The id is saved before the approval URL is read, so a response without approval_url
            // still stores the id while null is returned.
            preferenceRepository.setPayGPaymentId(payment.getString("id"))
            payment.getString("approval_url")
        }.getOrNull()
    }

    suspend fun verifyPayment(paymentId: String): Boolean = withContext(Dispatchers.IO) {
        val status = runCatching {
            // addPathSegment percent-encodes the id as a single segment, so characters such as a
            // slash or question mark in it stay within that segment.
            val url = (BuildConfig.PAYG_URL + "payments").toHttpUrl().newBuilder().addPathSegment(paymentId).build()
            // Uppercased so that "paid" or "Completed" match the accepted values; a null status
            // from any failure matches none of them.
            call(Request.Builder().url(url).build()).getString("status").uppercase()
        }.getOrNull()
        (status == "PAID" || status == "COMPLETED" || status == "APPROVED")
            .also { if (it) preferenceRepository.setHasUnlimitedImages(true) }
    }

    private fun call(request: Request): JSONObject = client.newCall(request).execute().use {
        // A failed check throws IllegalStateException, which the runCatching in createPayment or
        // verifyPayment catches.
        check(it.isSuccessful) { "PayG HTTP ${it.code}" }
        JSONObject(it.body!!.string())
    }
}
