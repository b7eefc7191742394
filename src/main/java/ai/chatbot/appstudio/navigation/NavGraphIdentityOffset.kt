package ai.chatbot.appstudio.navigation

/**
 * Returns the width unchanged: a full-width offset toward positive x, the right.
 */
internal object NavGraphIdentityOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = fullWidth
}
