/*
 * Holds the start screen's flags as Compose State, each a private mutable value behind a read-only
 * public one. The pro, first-time, language and unlimited-images values are read synchronously
 * from use cases and preferences when the view model is built. The update flag starts false until
 * isThereUpdate runs. Setters write to the store first and then mirror the value into state. For
 * payment, createPayGPayment returns an approval address, and confirmPayGPayment shows loading
 * around verifyPayment.
 */
package ai.chatbot.appstudio.ui.startchat

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.domain.use_case.app.IsThereUpdateUseCase
import ai.chatbot.appstudio.domain.use_case.language.GetCurrentLanguageCodeUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.IsFirstTimeUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.IsProVersionUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.SetFirstTimeUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.SetProVersionUseCase
import ai.chatbot.appstudio.ui.upgrade.PayGVerifier
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class StartChatViewModel @Inject constructor(
    private val isProVersionUseCase: IsProVersionUseCase,
    private val setProVersionUseCase: SetProVersionUseCase,
    private val isFirstTimeUseCase: IsFirstTimeUseCase,
    private val setFirstTimeUseCase: SetFirstTimeUseCase,
    private val isThereUpdateUseCase: IsThereUpdateUseCase,
    private val getCurrentLanguageCodeUseCase: GetCurrentLanguageCodeUseCase,
    private val preferenceRepository: PreferenceRepository,
    private val payPalVerifier: PayGVerifier
) : ViewModel() {
    private val _isProVersion = mutableStateOf(isProVersionUseCase())
    val isProVersion: State<Boolean> = _isProVersion
    private val _isFirstTime = mutableStateOf(isFirstTimeUseCase())
    val isFirstTime: State<Boolean> = _isFirstTime
    /**
     * Stays false until the coroutine launched by isThereUpdate assigns the use case's answer.
     */
    private val _isThereUpdate = mutableStateOf(false)
    val isThereUpdate: State<Boolean> = _isThereUpdate
    private val _isLoading = mutableStateOf(false)
    val isLoading: State<Boolean> = _isLoading
    private val _currentLanguageCode = mutableStateOf(getCurrentLanguageCodeUseCase())
    val currentLanguageCode: State<String> = _currentLanguageCode
    private val _hasUnlimitedImages = mutableStateOf(preferenceRepository.getHasUnlimitedImages())
    val hasUnlimitedImages: State<Boolean> = _hasUnlimitedImages

    // JVM names apart from the getters of currentLanguageCode and isThereUpdate.
    @JvmName("loadCurrentLanguageCode")
    fun getCurrentLanguageCode() {
        _currentLanguageCode.value = getCurrentLanguageCodeUseCase()
    }

    fun getProVersion() {
        _isProVersion.value = isProVersionUseCase()
    }

    fun getFirstTime() {
        _isFirstTime.value = isFirstTimeUseCase()
    }

    @JvmName("checkThereUpdate")
    fun isThereUpdate() {
        // The state changes after this call returns, once the launched coroutine finishes, and
        // each call launches a new one.
        viewModelScope.launch { _isThereUpdate.value = isThereUpdateUseCase() }
    }

    fun setProVersion(isProVersion: Boolean) {
        setProVersionUseCase(isProVersion)
        // Written to the store before the state, so a screen reacting to the state reads a value
        // that is already stored.
        _isProVersion.value = isProVersion
    }

    fun setFirstTime(isFirstTime: Boolean) {
        setFirstTimeUseCase(isFirstTime)
        _isFirstTime.value = isFirstTime
    }

    suspend fun createPayGPayment(): String? = payPalVerifier.createPayment()

    /** Only a payment the PayG service reports as paid turns pro on. */
    suspend fun verifyPayment(paymentId: String): Boolean {
        val paid = payPalVerifier.verifyPayment(paymentId)
        if (paid) setProVersion(true)
        // Reread whether or not the payment was paid, because PayGVerifier.verifyPayment writes
        // this preference on success; an unpaid result leaves the stored value as it was.
        _hasUnlimitedImages.value = preferenceRepository.getHasUnlimitedImages()
        return paid
    }

    suspend fun confirmPayGPayment(paymentId: String) {
        // Loading covers the whole verification; the Boolean result is dropped, so callers learn
        // the outcome from isProVersion.
        _isLoading.value = true
        verifyPayment(paymentId)
        _isLoading.value = false
    }
}
