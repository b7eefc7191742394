/*
 * Gives the settings screen the pro status and the stored language name, and writes the dark-mode
 * and pro flags through use cases. Both values are read at creation; getProVersion and
 * getCurrentLanguage read them again on demand.
 */
package ai.chatbot.appstudio.ui.settings

import ai.chatbot.appstudio.domain.use_case.language.GetCurrentLanguageUseCase
import ai.chatbot.appstudio.domain.use_case.profile.SetDarkModeUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.IsProVersionUseCase
import ai.chatbot.appstudio.domain.use_case.upgrade.SetProVersionUseCase
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val setDarkModeUseCase: SetDarkModeUseCase,
    private val isProVersionUseCase: IsProVersionUseCase,
    private val setProVersionUseCase: SetProVersionUseCase,
    private val getCurrentLanguageUseCase: GetCurrentLanguageUseCase
) : ViewModel() {
    /**
     * Pro status is Compose state, but the language is a StateFlow, so the screen observes the two
     * in different ways.
     */
    private val _isProVersion = mutableStateOf(isProVersionUseCase())
    val isProVersion: State<Boolean> = _isProVersion
    private val _currentLanguage = MutableStateFlow(getCurrentLanguageUseCase())
    val currentLanguage: StateFlow<String> = _currentLanguage

    /**
     * Only writes; this view model keeps no dark-mode state.
     */
    fun setDarkMode(isDarkMode: Boolean) = setDarkModeUseCase(isDarkMode)

    fun getProVersion() {
        _isProVersion.value = isProVersionUseCase()
    }

    /**
     * The JVM getter of currentLanguage is also called getCurrentLanguage with no parameters, so
     * this method needs another JVM name.
     */
    @JvmName("loadCurrentLanguage")
    fun getCurrentLanguage() {
        _currentLanguage.value = getCurrentLanguageUseCase()
    }

    /**
     * The flag is stored, then the state updated, then onSaved called with the same value; the
     * default onSaved does nothing.
     */
    fun saveProStatus(isProVersion: Boolean, onSaved: (Boolean) -> Unit = {}) {
        setProVersionUseCase(isProVersion)
        _isProVersion.value = isProVersion
        onSaved(isProVersion)
    }
}
