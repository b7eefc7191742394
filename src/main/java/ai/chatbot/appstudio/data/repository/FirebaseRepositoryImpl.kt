package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.BuildConfig
import ai.chatbot.appstudio.domain.repository.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import javax.inject.Inject

/**
 * Asks Remote Config (BuildConfig.REMOTE_CONFIG_URL) for the latest version code; there is an
 * update when it is newer than this build's. Any failure answers no update.
 */
class FirebaseRepositoryImpl @Inject constructor() : FirebaseRepository {
    override suspend fun isThereUpdate(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            URL(BuildConfig.REMOTE_CONFIG_URL + "latest_version_code").readText().trim().toInt() > BuildConfig.VERSION_CODE
        }.getOrDefault(false)
    }
}
