/*
 * Keeps the chosen language code as Compose state, read once from storage at creation. When the
 * user picks a language, both its name and its code are written back.
 */
package ai.chatbot.appstudio.ui.language

import ai.chatbot.appstudio.domain.use_case.language.GetCurrentLanguageCodeUseCase
import ai.chatbot.appstudio.domain.use_case.language.SetCurrentLanguageCodeUseCase
import ai.chatbot.appstudio.domain.use_case.language.SetCurrentLanguageUseCase
import ai.chatbot.appstudio.ui.startchat.Language
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(
    getCurrentLanguageCodeUseCase: GetCurrentLanguageCodeUseCase,
    private val setCurrentLanguageUseCase: SetCurrentLanguageUseCase,
    private val setCurrentLanguageCodeUseCase: SetCurrentLanguageCodeUseCase
) : ViewModel() {
    /**
     * Read only during construction, so a change stored later elsewhere does not reach this state.
     */
    private val _currentLanguageCode = mutableStateOf(getCurrentLanguageCodeUseCase())
    val currentLanguageCode: State<String> = _currentLanguageCode

    /** Stores both the name and the code, which the preferences keep apart. */
    fun setLanguage(language: Language) {
        setCurrentLanguageUseCase(language.title)
        setCurrentLanguageCodeUseCase(language.code)
        // Set after both writes, so observers see a code that is already stored.
        _currentLanguageCode.value = language.code
    }
}
