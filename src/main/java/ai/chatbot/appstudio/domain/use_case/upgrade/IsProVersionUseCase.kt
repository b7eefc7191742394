package ai.chatbot.appstudio.domain.use_case.upgrade

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import javax.inject.Inject

/**
 * Asks the preference repository, which works the answer out from the developer unlock,
 * one-time purchase and subscription state; no purchase check happens in this class.
 */
class IsProVersionUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.isProVersion()
    }
}
