package ai.chatbot.appstudio.navigation

/**
 * Negated width makes popped-back content enter from the left edge.
 */
internal object NavGraphLanguagesPopEnterOffset : (Int) -> Int {

    override fun invoke(fullWidth: Int): Int = -fullWidth
}
