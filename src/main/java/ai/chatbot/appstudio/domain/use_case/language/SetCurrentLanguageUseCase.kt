/*
 * Stores the given language name through PreferenceRepository. It leaves the language code alone,
 * so that needs its own use case.
 */
package ai.chatbot.appstudio.domain.use_case.language

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class SetCurrentLanguageUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {
    operator fun invoke(language: String) = preferenceRepository.setCurrentLanguage(language)
}
