/*
 * Exposes the dark-mode setting as a StateFlow. The value is read once from the use case when the
 * ViewModel is created, and this class never changes it afterwards.
 */
package ai.chatbot.appstudio.ui.activity

import ai.chatbot.appstudio.domain.use_case.profile.GetDarkModeUseCase
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    getDarkModeUseCase: GetDarkModeUseCase
) : ViewModel() {
    val darkMode: StateFlow<Boolean> = MutableStateFlow(getDarkModeUseCase())
}
