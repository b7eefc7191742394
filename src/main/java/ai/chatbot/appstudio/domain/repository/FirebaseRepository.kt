/*
 * Declares one suspending check that reports, as a Boolean, whether an update is available.
 */
package ai.chatbot.appstudio.domain.repository

interface FirebaseRepository {
    suspend fun isThereUpdate(): Boolean
}
