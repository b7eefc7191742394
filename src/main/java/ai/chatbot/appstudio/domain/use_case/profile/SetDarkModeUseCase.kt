/*
 * Saves the dark-mode choice by passing the given flag straight to
 * PreferenceRepository.setDarkMode, synchronously and without transformation.
 */
package ai.chatbot.appstudio.domain.use_case.profile

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class SetDarkModeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(isDarkMode: Boolean) {
        preferenceRepository.setDarkMode(isDarkMode)
    }
}
