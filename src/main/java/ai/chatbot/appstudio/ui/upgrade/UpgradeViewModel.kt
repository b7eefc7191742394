/*
 * Passes the pro flag to SetProVersionUseCase and returns its result. It keeps no observable
 * state, so screens read the flag from another source.
 */
package ai.chatbot.appstudio.ui.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.domain.use_case.upgrade.SetProVersionUseCase
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpgradeViewModel @Inject constructor(
    private val setProVersionUseCase: SetProVersionUseCase,
    preferenceRepository: PreferenceRepository
) : ViewModel() {
    fun setProVersion(isProVersion: Boolean) = setProVersionUseCase(isProVersion)
}
