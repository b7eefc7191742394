package ai.chatbot.appstudio.photo;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

    public static final String monthly_id = "monthly";
    public static final String lifetime_id = "buy_premium";
    public static final String weekly_id = "buy_basic";

    /**
     * Both methods must use this same file and key, or a saved status is never loaded back.
     */
    private static final String PREFERENCES_NAME = "com.text_to_video.ai_videomaker.preferences";
    private static final String KEY_VIP_SUBSCRIPTION = "vip_subscription";
    /**
     * This static flag is cleared when the process restarts, so loadVipSubscription has to run
     * before it is read.
     */
    public static boolean vip_subscription = false;
    public static boolean all_subscription = false;

    /**
     * Updates the VIP subscription status in SharedPreferences.
     *
     * @param context    The context of the application or an activity.
     * @param subscribed The subscription status to be saved.
     */
    public static void updateVipSubscription(Context context, boolean subscribed) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_VIP_SUBSCRIPTION, subscribed);
        // apply writes to disk asynchronously, but a getBoolean made afterwards in the same
        // process already sees the new value.
        editor.apply();

        // Update the cached static flag
        vip_subscription = subscribed;
    }

    /**
     * Loads the VIP subscription status from SharedPreferences.
     *
     * @param context The context of the application or an activity.
     */
    public static void loadVipSubscription(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        vip_subscription = preferences.getBoolean(KEY_VIP_SUBSCRIPTION, false);
    }

    public static final String DEEPINFRA_API_KEY = "YOUR_DEEPINFRA_API_KEY";


}
