/*
 * Stores the given language code through PreferenceRepository. It leaves the language name alone,
 * so that needs its own use case.
 */
package ai.chatbot.appstudio.domain.use_case.language

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

class SetCurrentLanguageCodeUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {
    operator fun invoke(language: String) = preferenceRepository.setCurrentLanguageCode(language)
}
