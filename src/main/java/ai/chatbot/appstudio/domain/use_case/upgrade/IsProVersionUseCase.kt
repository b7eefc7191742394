package ai.chatbot.appstudio.domain.use_case.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

/**
 * Reads the stored flag only; no purchase check happens in this class.
 */
class IsProVersionUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.isProVersion()
    }
}
