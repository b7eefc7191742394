/*
 * Passes the call straight to FirebaseRepository.isThereUpdate and returns its Boolean unchanged,
 * so callers can invoke it like a function.
 */
package ai.chatbot.appstudio.domain.use_case.app

import ai.chatbot.appstudio.domain.repository.FirebaseRepository
import javax.inject.Inject

class IsThereUpdateUseCase @Inject constructor(private val firebaseRepository: FirebaseRepository) {
    suspend operator fun invoke(): Boolean {
        return firebaseRepository.isThereUpdate()
    }
}
