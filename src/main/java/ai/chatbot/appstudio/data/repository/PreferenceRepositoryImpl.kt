/*
 * Persists app settings, purchase state and usage counters as key-value pairs in the injected
 * SharedPreferences. Each getter returns a fixed default when its key is absent. Pro access is
 * worked out at read time from three sources, checked in order: developer unlock, one-time
 * purchase, then subscription. The setters for the last two also write the proVersion flag. Some
 * reads write back: an expired unlock or subscription is cleared, and the free message count
 * resets once per calendar day. Writes use apply(), so the in-memory value changes at once and
 * later reads see it while the disk write finishes in the background.
 */
package ai.chatbot.appstudio.data.repository

import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import android.app.Application
import android.content.SharedPreferences
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class PreferenceRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val app: Application
) : PreferenceRepository {

    override fun setDarkMode(isDarkMode: Boolean) {
        sharedPreferences.edit().putBoolean("darkMode", isDarkMode).apply()
    }

    override fun getDarkMode(): Boolean = sharedPreferences.getBoolean("darkMode", true)

    override fun setCurrentLanguage(language: String) {
        sharedPreferences.edit().putString("languageName", language).apply()
    }

    /**
     * The fallback is the device locale's display name, read on every call and never saved, so it
     * follows locale changes until a language is stored. The elvis branch covers a stored null.
     */
    override fun getCurrentLanguage(): String =
        sharedPreferences.getString("languageName", Locale.getDefault().displayLanguage)
            ?: Locale.getDefault().displayLanguage

    override fun setCurrentLanguageCode(language: String) {
        sharedPreferences.edit().putString("languageCode", language).apply()
    }

    /**
     * Same fallback pattern as the display name, using the locale's language code instead.
     */
    override fun getCurrentLanguageCode(): String =
        sharedPreferences.getString("languageCode", Locale.getDefault().language)
            ?: Locale.getDefault().language

    /**
     * A one-time purchase is checked before the subscription, so an expired subscription cannot
     * take away pro access that the purchase grants.
     */
    override fun isProVersion(): Boolean {
        if (isDeveloperUnlockActive()) return true
        if (isOneTimePurchaseActive()) return true
        if (isSubscriptionActive()) {
            // Check if subscription is still valid
            val expiryTime = getSubscriptionExpiryTime()
            // An expiry of 0 means none was recorded, so an active subscription without one stays
            // valid. Because the one-time purchase was already found inactive, the
            // setSubscriptionActive(false) below also stores proVersion false.
            if (expiryTime > 0 && System.currentTimeMillis() > expiryTime) {
                // Subscription has expired
                // Set isActive to false, which will also call setProVersion(false)
                setSubscriptionActive(false)
                return false
            }
            return true
        }
        return false
    }

    override fun setProVersion(isProVersion: Boolean) {
        sharedPreferences.edit().putBoolean("proVersion", isProVersion).apply()
    }

    /**
     * The purchase state and the proVersion flag are written in two separate apply() calls rather
     * than one edit.
     */
    override fun setOneTimePurchaseActive(isActive: Boolean) {
        sharedPreferences.edit().putBoolean("one_time_purchase_active", isActive).apply()
        // Keep proVersion in sync with the one-time purchase state
        setProVersion(isActive)
    }

    override fun isOneTimePurchaseActive(): Boolean =
        sharedPreferences.getBoolean("one_time_purchase_active", false)

    override fun setSubscriptionExpiryTime(expiryTime: Long) {
        sharedPreferences.edit().putLong("subscription_expiry_time", expiryTime).apply()
    }

    override fun getSubscriptionExpiryTime(): Long =
        sharedPreferences.getLong("subscription_expiry_time", 0L)

    override fun setSubscriptionProductId(productId: String) {
        sharedPreferences.edit().putString("subscription_product_id", productId).apply()
    }

    override fun getSubscriptionProductId(): String =
        sharedPreferences.getString("subscription_product_id", "") ?: ""

    override fun setSubscriptionActive(isActive: Boolean) {
        sharedPreferences.edit().putBoolean("subscription_active", isActive).apply()
        // Only update proVersion if one-time purchase is not active
        // This preserves one-time purchases regardless of subscription state
        if (!isOneTimePurchaseActive()) {
            setProVersion(isActive)
        }
    }

    override fun isSubscriptionActive(): Boolean =
        sharedPreferences.getBoolean("subscription_active", false)

    override fun setDeveloperUnlockType(unlockType: String) {
        sharedPreferences.edit().putString("developer_unlock_type", unlockType).apply()
    }

    override fun getDeveloperUnlockType(): String =
        sharedPreferences.getString("developer_unlock_type", "") ?: ""

    override fun setDeveloperUnlockExpiry(expiryTime: Long) {
        sharedPreferences.edit().putLong("developer_unlock_expiry", expiryTime).apply()
    }

    override fun getDeveloperUnlockExpiry(): Long =
        sharedPreferences.getLong("developer_unlock_expiry", 0L)

    /**
     * Only the type "lifetime" ignores the expiry. Any other non-empty type needs an expiry later
     * than the current time.
     */
    override fun isDeveloperUnlockActive(): Boolean {
        val unlockType = getDeveloperUnlockType()
        if (unlockType.isEmpty()) return false
        
        // If lifetime, it never expires
        if (unlockType == "lifetime") return true
        
        // If temporary, check expiry
        val expiryTime = getDeveloperUnlockExpiry()
        // A zero expiry returns false but leaves the unlock type stored.
        if (expiryTime == 0L) return false
        
        val isActive = System.currentTimeMillis() < expiryTime
        // Clearing both keys makes later calls stop early at the empty-type check.
        if (!isActive) {
            // Clear expired unlock
            setDeveloperUnlockType("")
            setDeveloperUnlockExpiry(0L)
        }
        
        return isActive
    }

    /** No unlock code is issued, so every code is refused. */
    override fun verifyDeveloperCode(code: String): Boolean = false

    override fun isFirstTime(): Boolean = sharedPreferences.getBoolean("firstTime", true)

    override fun setFirstTime(isFirstTime: Boolean) {
        sharedPreferences.edit().putBoolean("firstTime", isFirstTime).apply()
    }

    /**
     * Compares calendar fields in the default time zone. The default timestamp 0 makes the first
     * call reset, unless that call falls on the same day of 1970. Example: a last reset on day 45
     * of one year and a call on day 45 of the next year differ in YEAR, so the count resets.
     */
    override fun getFreeMessageCount(): Int {
        val savedCount = sharedPreferences.getInt("freeMessageCount", 800)
        val lastCheckedTime =
            sharedPreferences.getLong("freeMessageLastCheckedTime", 0L)
        val currentTime = System.currentTimeMillis()

        // Get the calendar instances for both times
        val lastCheckedCalendar = Calendar.getInstance()
        lastCheckedCalendar.timeInMillis = lastCheckedTime

        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = currentTime

        // Compare the day of the year to check if it's a new day
        val isNewDay =
            lastCheckedCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR) ||
                    lastCheckedCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)

        // Only this reset branch writes the timestamp. setFreeMessageCount leaves it unchanged, so
        // the day being compared is the day of the last reset.
        return if (isNewDay) {
            // Reset the count and update the last checked time if it's a new day
            sharedPreferences.edit()
                .putInt("freeMessageCount", 800)
                .putLong("freeMessageLastCheckedTime", currentTime)
                .apply()
            800
        } else {
            savedCount
        }
    }

    override fun setFreeMessageCount(count: Int) {
        sharedPreferences.edit().putInt("freeMessageCount", count).apply()
    }

    override fun setClickCount3(count: Int) {
        sharedPreferences.edit().putInt("click_count_3", count).apply()
    }

    override fun getClickCount3(): Int =
        sharedPreferences.getInt("click_count_3", 0)

    override fun setClickCount4(count: Int) {
        sharedPreferences.edit().putInt("click_count_4", count).apply()
    }

    override fun getClickCount4(): Int =
        sharedPreferences.getInt("click_count_4", 0)

    /**
     * The stored meaning is inverted. True, the default, means the message has not been shown yet,
     * and setWelcomeMessageShown writes false.
     */
    override fun shouldShowWelcomeMessage(): Boolean =
        sharedPreferences.getBoolean("welcome_message_shown", true)

    override fun setWelcomeMessageShown() {
        sharedPreferences.edit().putBoolean("welcome_message_shown", false).apply()
    }

    override fun setHasUnlimitedImages(hasUnlimited: Boolean) {
        sharedPreferences.edit().putBoolean("has_unlimited_images", hasUnlimited).apply()
    }

    override fun getHasUnlimitedImages(): Boolean =
        sharedPreferences.getBoolean("has_unlimited_images", false)

    override fun setPayGPaymentId(paymentId: String) {
        sharedPreferences.edit().putString("payg_payment_id", paymentId).apply()
    }

    override fun getPayGPaymentId(): String =
        sharedPreferences.getString("payg_payment_id", "") ?: ""

    /**
     * Each code gets its own key. Used codes therefore pile up and are never removed here, and
     * marking the same code twice just rewrites true.
     */
    override fun setAuthorizationCodeUsed(code: String) {
        sharedPreferences.edit().putBoolean("auth_code_used_$code", true).apply()
    }

    override fun isAuthorizationCodeUsed(code: String): Boolean =
        sharedPreferences.getBoolean("auth_code_used_$code", false)
}
