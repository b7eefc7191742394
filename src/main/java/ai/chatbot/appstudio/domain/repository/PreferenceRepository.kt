/*
 * Declares getters and setters for app settings: first-run and welcome flags, dark mode, language
 * name and code, click counters, and pro, subscription, one-time purchase and developer-unlock
 * state. Unlike the other repositories here, none of these methods suspend, so callers can use
 * them outside a coroutine.
 */
package ai.chatbot.appstudio.domain.repository

interface PreferenceRepository {
    fun isFirstTime(): Boolean
    fun setFirstTime(isFirstTime: Boolean)
    
    // Welcome message preference
    fun shouldShowWelcomeMessage(): Boolean
    /**
     * Takes no value and only marks the message as shown; no method here turns it back on.
     */
    fun setWelcomeMessageShown()
    
    // Dark mode preference
    fun getDarkMode(): Boolean
    fun setDarkMode(isDarkMode: Boolean)
    
    // Language preference
    fun getCurrentLanguage(): String
    fun setCurrentLanguage(language: String)
    /**
     * The language code is read and written apart from the language name, so a caller changing
     * both must call both setters.
     */
    fun getCurrentLanguageCode(): String
    fun setCurrentLanguageCode(language: String)

    fun getClickCount3(): Int
    fun setClickCount3(count: Int)
    fun getClickCount4(): Int
    fun setClickCount4(count: Int)

    // Pro / Free tier preferences
    fun isProVersion(): Boolean
    fun setProVersion(isProVersion: Boolean)
    fun getFreeMessageCount(): Int
    fun setFreeMessageCount(count: Int)
    /**
     * Takes the code itself, so used state is tracked per code rather than as one flag.
     */
    fun isAuthorizationCodeUsed(code: String): Boolean
    fun setAuthorizationCodeUsed(code: String)

    // Subscription management
    fun isSubscriptionActive(): Boolean
    fun setSubscriptionActive(isActive: Boolean)
    fun getSubscriptionProductId(): String
    fun setSubscriptionProductId(productId: String)
    /**
     * The expiry is a Long, and the interface fixes no unit for it.
     */
    fun getSubscriptionExpiryTime(): Long
    fun setSubscriptionExpiryTime(expiryTime: Long)
    fun getHasUnlimitedImages(): Boolean
    fun setHasUnlimitedImages(hasUnlimited: Boolean)

    // PayG payment ID
    fun getPayGPaymentId(): String
    fun setPayGPaymentId(paymentId: String)

    // One-time purchase management
    fun isOneTimePurchaseActive(): Boolean
    fun setOneTimePurchaseActive(isActive: Boolean)

    // Developer unlock management
    fun getDeveloperUnlockType(): String
    fun setDeveloperUnlockType(unlockType: String)
    fun getDeveloperUnlockExpiry(): Long
    fun setDeveloperUnlockExpiry(expiryTime: Long)
    /**
     * Has no matching setter, unlike most members here.
     */
    fun isDeveloperUnlockActive(): Boolean
    /**
     * Takes a code and returns only a Boolean; how the code is judged is left to the
     * implementation.
     */
    fun verifyDeveloperCode(code: String): Boolean
}
