package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.domain.repository.FirebaseRepository
import javax.inject.Inject

/**
 * The only Firebase library served is Messaging, which has no query for the latest app version,
 * and no stored value names one; so no newer version is ever known, and the answer needs no network.
 */
class FirebaseRepositoryImpl @Inject constructor() : FirebaseRepository {
    override suspend fun isThereUpdate(): Boolean = false
}
