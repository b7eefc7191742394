/*
 * Reads the stored language name from PreferenceRepository. invoke does not suspend, so it can run
 * outside coroutines.
 */
package ai.chatbot.appstudio.domain.use_case.language

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class GetCurrentLanguageUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {
    operator fun invoke() = preferenceRepository.getCurrentLanguage()
}
