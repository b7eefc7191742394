/*
 * Supports the start-chat screen with subscription, topic and language models, locale handling
 * backed by the "Settings" preferences, thin accessors over Compose state, and a PayG checkout
 * launcher. The saved language code is read from preferences, can be tested for right-to-left
 * scripts, and is applied by changeLanguage, which moves both the process default locale and the
 * context's resource configuration. The accessors read and write the MutableState they are handed,
 * so every write reaches composables that observe that state. handlePayGPayment runs in the
 * caller's coroutine scope, asks the view model for a payment URL, then either opens it in a
 * viewer or reports failure with a toast.
 */
package ai.chatbot.appstudio.ui.startchat

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each option carries the label used to display it.
 */
enum class SubscriptionOption(val title: String) {
    MONTHLY("Monthly"),
    FIVE_YEAR("5-Year"),
    LIFETIME("Lifetime"),
    PAY_G("PayG")
}

data class Topic(
    val icon: Int,
    val title: String,
    val color: Color,
    val iconTint: Color
)

// Helper function to check if current language is RTL
@Composable
fun isRTLLanguage(languageCode: String?): Boolean {
    /**
     * Matching is exact against four codes, so a null code or a region-tagged code such as "ar-EG"
     * returns false.
     */
    return languageCode in listOf("ar", "he", "fa", "ur")
}

fun getLocalizedString(context: Context, @androidx.annotation.StringRes resId: Int): String {
    // The current configuration is copied unchanged, so the string resolves in whatever locale the
    // resources hold now, for example after changeLanguage.
    val configuration = Configuration(context.resources.configuration)
    val localizedContext = context.createConfigurationContext(configuration)
    return localizedContext.getString(resId)
}

fun getSavedLanguageCode(context: Context): String? {
    val prefs = context.getSharedPreferences("Settings", android.content.Context.MODE_PRIVATE)
    // Falls back to "en" when "My_Lang" has never been written.
    return prefs.getString("My_Lang", "en")
}

fun changeLanguage(context: Context, language: String) {
    val locale = Locale(language)
    // Changes the default for the whole process, which affects later Locale.getDefault()
    // formatting as well as resources.
    Locale.setDefault(locale)
    // Only the locale is set on this fresh Configuration before it is pushed into the context's
    // resources.
    val config = Configuration()
    config.setLocale(locale)
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}

/**
 * Order here is the display order.
 */
val supportedLanguages = listOf(
    Language("ar", "العربية"),
    Language("bn", "বাংলা"),
    Language("de", "Deutsch"),
    Language("en", "English"),
    Language("es", "Español"),
    Language("fil", "Filipino"),
    Language("fr", "Français"),
    Language("hi", "हिन्दी"),
    Language("in", "Indonesian"),
    Language("ja", "日本語"),
    Language("ko", "한국어"),
    Language("ms", "Malay"),
    Language("pt", "Português"),
    Language("ru", "Русский"),
    Language("tr", "Türkçe"),
    Language("vi", "Tiếng Việt"),
    Language("zh", "繁體中文")
)

data class Language(
    val code: String,
    val title: String
)

/**
 * These pairs read and write .value directly, so a setter call triggers recomposition of any
 * composable reading the same state.
 */
fun getShowDialog(showDialog: MutableState<Boolean>): Boolean {
    return showDialog.value
}

fun setShowDialog(showDialog: MutableState<Boolean>, value: Boolean) {
    showDialog.value = value
}

fun getShowProLimitDialog(showProLimitDialog: MutableState<Boolean>): Boolean {
    return showProLimitDialog.value
}

fun setShowProLimitDialog(showProLimitDialog: MutableState<Boolean>, value: Boolean) {
    showProLimitDialog.value = value
}

fun getIsLoading(isLoading: MutableState<Boolean>): Boolean {
    return isLoading.value
}

fun setIsLoading(isLoading: MutableState<Boolean>, value: Boolean) {
    isLoading.value = value
}

fun getShowUpdateDialog(showUpdateDialog: MutableState<Boolean>): Boolean {
    return showUpdateDialog.value
}

fun setShowUpdateDialog(showUpdateDialog: MutableState<Boolean>, value: Boolean) {
    showUpdateDialog.value = value
}

fun getShowAuthorizationDialog(showAuthorizationDialog: MutableState<Boolean>): Boolean {
    return showAuthorizationDialog.value
}

fun setShowAuthorizationDialog(showAuthorizationDialog: MutableState<Boolean>, value: Boolean) {
    showAuthorizationDialog.value = value
}

fun getAuthorizationCode(authorizationCode: MutableState<String>): String {
    return authorizationCode.value
}

fun setAuthorizationCode(authorizationCode: MutableState<String>, value: String) {
    authorizationCode.value = value
}

fun getClickCount3(clickCount3: MutableState<Int>): Int {
    return clickCount3.value
}

fun setClickCount3(clickCount3: MutableState<Int>, value: Int) {
    clickCount3.value = value
}

fun getClickCount4(clickCount4: MutableState<Int>): Int {
    return clickCount4.value
}

fun setClickCount4(clickCount4: MutableState<Int>, value: Int) {
    clickCount4.value = value
}


fun handlePayGPayment(
    coroutineScope: CoroutineScope,
    startChatViewModel: StartChatViewModel,
    context: Context
) {

    coroutineScope.launch {
        // A null result is treated as failure to create the payment and leads to the toast below.
        val url = startChatViewModel.createPayGPayment()
        if (url != null) {
            try {
                // If no installed app can handle the parsed URL, startActivity throws, and the
                // catch shows "Cannot open PayG" instead.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(i)
            } catch (e: Exception) {
                Toast.makeText(context, "Cannot open PayG", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Failed to create payment", Toast.LENGTH_SHORT).show()
        }
    }
}
