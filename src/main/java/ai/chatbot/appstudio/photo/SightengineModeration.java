/*
 * Sends an image file to a remote moderation endpoint and turns the returned category scores into
 * a pass or reject verdict. checkImage uploads the file as a multipart form along with the model
 * list and credentials, and it returns at once because the request is queued asynchronously. When
 * the response arrives, parseModerationResult reads the JSON scores and compares each one against
 * a fixed threshold. Each score that goes over its threshold adds a human-readable reason. The
 * outcome reaches the caller through ModerationCallback, as a verdict for a parsed reply or as an
 * error for transport, HTTP or parsing failures.
 */
package ai.chatbot.appstudio.photo;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * All members are static and no instance state is kept, so concurrent checks share nothing but the
 * constant configuration.
 */
public class SightengineModeration {
    
    private static final String TAG = "SightengineModeration";
    
    // API credentials
    private static final String API_USER = "YOUR_API_USER";
    private static final String API_SECRET = "YOUR_API_SECRET";
    
    // API endpoint
    private static final String CHECK_URL = ai.chatbot.appstudio.BuildConfig.SIGHTENGINE_URL;
    
    // Models to use
    private static final String MODELS = "nudity-2.1,weapon,alcohol,recreational_drug,medical,offensive-2.0,text-content,gore-2.0,tobacco,violence,self-harm";
    
    // Threshold for rejection (0.3 = 30% probability)
    // Catches: sexual content (explicit/suggestive), revealing clothing
    private static final double SEXUAL_CONTENT_THRESHOLD = 0.30;        // Explicit sexual activity/display/erotica
    /**
     * Every check uses a strict greater-than comparison, so a score of exactly 0.30 does not
     * trigger a rejection.
     */
    private static final double VERY_SUGGESTIVE_THRESHOLD = 0.30;      // Revealing clothing, sexual poses
    private static final double SUGGESTIVE_THRESHOLD = 0.30;            // Suggestive content
    /**
     * For example, a mildly_suggestive score of 0.55 passes, while the same 0.55 under suggestive
     * would be flagged.
     */
    private static final double MILD_SUGGESTIVE_THRESHOLD = 0.60;       // Mildly suggestive (higher threshold = more lenient)
    private static final double VIOLENCE_THRESHOLD = 0.30;
    private static final double WEAPON_THRESHOLD = 0.30;
    private static final double GORE_THRESHOLD = 0.30;
    private static final double OFFENSIVE_THRESHOLD = 0.30;
    private static final double SELF_HARM_THRESHOLD = 0.30;
    /**
     * The alcohol, recreational_drug and tobacco checks all use this one value, so changing it
     * changes all three.
     */
    private static final double DRUG_ALCOHOL_THRESHOLD = 0.5;  // More lenient
    
    /**
     * The connect, read and write timeouts are each set to this value on their own, so one request
     * can take longer than 30 seconds in total.
     */
    private static final long TIMEOUT_SECONDS = 30;
    
    /**
     * Results arrive on the HTTP client's background thread and not on the caller's thread. Any UI
     * work done inside these methods has to be moved to the main thread.
     */
    public interface ModerationCallback {
        /**
         * When isSafe is true, reason is null. When isSafe is false, reason holds a message that
         * can be shown to the user.
         */
        void onModerationResult(boolean isSafe, String reason);
        void onModerationError(String error);
    }
    
    /**
     * Check an image for inappropriate content
     * @param context Application context (not used)
     * @param imageFile Image file to moderate
     * @param callback Callback for results
     */
    public static void checkImage(Context context, File imageFile, ModerationCallback callback) {
        // The context argument is ignored and the call is passed straight to the two-argument
        // overload.
        checkImage(imageFile, callback);
    }
    
    /**
     * Check an image for inappropriate content
     * @param imageFile Image file to moderate
     * @param callback Callback for results
     */
    public static void checkImage(File imageFile, ModerationCallback callback) {
        // A new client is built on every call, so the timeout settings apply only to this one
        // request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        
        // Build multipart request body
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("models", MODELS)
                .addFormDataPart("api_user", API_USER)
                .addFormDataPart("api_secret", API_SECRET)
                .addFormDataPart("media", imageFile.getName(),
                        RequestBody.create(MediaType.parse("image/*"), imageFile));
        
        Request request = new Request.Builder()
                .url(CHECK_URL)
                .post(requestBodyBuilder.build())
                .addHeader("Accept", "application/json")
                .build();
        
        // enqueue returns immediately. The caller learns the outcome only through one of the two
        // Callback methods below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Sightengine API call failed", e);
                // This covers connection failures and timeouts. The caller gets a generic message,
                // and the exception itself is written only to the log.
                callback.onModerationError("Moderation service unavailable");
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // For a non-2xx status, the body is read only so it can be logged, and the
                    // caller gets just the status code.
                    if (!response.isSuccessful()) {
                        String errorBody = response.body() != null ? response.body().string() : "Unknown error";
                        Log.e(TAG, "Sightengine API error: " + response.code() + " - " + errorBody);
                        callback.onModerationError("Moderation failed (" + response.code() + ")");
                        return;
                    }
                    
                    // A missing body becomes an empty string. JSONObject rejects that, so the
                    // catch below reports it as an error and not as a verdict.
                    String responseBody = response.body() != null ? response.body().string() : "";
                    // The full JSON response is written to the debug log on every successful call.
                    Log.d(TAG, "Sightengine response: " + responseBody);
                    
                    // Parse response
                    ModerationResult moderationResult = parseModerationResult(responseBody);
                    
                    // Report result
                    callback.onModerationResult(moderationResult.isSafe, moderationResult.reason);
                    
                } catch (Exception e) {
                    // An exception thrown from inside onModerationResult is also caught here. In
                    // that case the caller receives onModerationError right after the result.
                    Log.e(TAG, "Error parsing Sightengine response", e);
                    callback.onModerationError("Error processing moderation result");
                }
            }
        });
    }
    
    /**
     * Parse moderation result
     */
    private static ModerationResult parseModerationResult(String responseBody) throws Exception {
        // A body that is not valid JSON throws here. The exception propagates to the catch in
        // onResponse.
        JSONObject jsonResponse = new JSONObject(responseBody);
        String status = jsonResponse.optString("status");
        // A missing status becomes an empty string under optString, so it is handled the same as a
        // failed status. Both give an unsafe verdict through onModerationResult and not an error.
        if (!status.equals("success")) {
            return new ModerationResult(false, "Moderation failed");
        }
        
        // Every threshold that is exceeded adds its own entry. Entries are kept in the order of
        // the checks below, so the most explicit categories come first in the message.
        List<String> reasons = new ArrayList<>();
        
        // Check nudity and sexual content
        if (jsonResponse.has("nudity")) {
            // getJSONObject throws if the key is present but its value is not an object. That
            // exception sends the whole result to the error path.
            JSONObject nudity = jsonResponse.getJSONObject("nudity");
            
            // Check explicit sexual content
            double sexualActivity = nudity.optDouble("sexual_activity", 0.0);
            // Absent keys default to 0.0, so a score the service did not return can never cause a
            // rejection.
            double sexualDisplay = nudity.optDouble("sexual_display", 0.0);
            double erotica = nudity.optDouble("erotica", 0.0);
            
            // Check suggestive content
            double verySuggestive = nudity.optDouble("very_suggestive", 0.0);
            double suggestive = nudity.optDouble("suggestive", 0.0);
            double mildlySuggestive = nudity.optDouble("mildly_suggestive", 0.0);
            
            // Flag explicit sexual content (sexual_activity, sexual_display, erotica)
            if (sexualActivity > SEXUAL_CONTENT_THRESHOLD) {
                reasons.add("Sexual activity detected");
            }
            if (sexualDisplay > SEXUAL_CONTENT_THRESHOLD) {
                reasons.add("Sexual display detected");
            }
            if (erotica > SEXUAL_CONTENT_THRESHOLD) {
                reasons.add("Erotic content detected");
            }
            
            // Flag suggestive/revealing content
            if (verySuggestive > VERY_SUGGESTIVE_THRESHOLD) {
                reasons.add("Highly suggestive content detected");
            }
            if (suggestive > SUGGESTIVE_THRESHOLD) {
                reasons.add("Suggestive content detected");
            }
            if (mildlySuggestive > MILD_SUGGESTIVE_THRESHOLD) {
                reasons.add("Mildly suggestive content detected");
            }
            
            // Check suggestive_classes for detailed detection
            if (nudity.has("suggestive_classes")) {
                JSONObject suggestiveClasses = nudity.getJSONObject("suggestive_classes");
                
                // Check male chest
                double maleChest = suggestiveClasses.optDouble("male_chest", 0.0);
                // A male chest is flagged only if all of these hold: the overall score exceeds
                // 0.30, the categories object is present, and either very_revealing or revealing
                // exceeds 0.30. The else-if adds at most one message. For example, male_chest 0.8
                // with very_revealing 0.1 and revealing 0.5 adds a single entry.
                if (maleChest > SUGGESTIVE_THRESHOLD) {
                    // Check male_chest_categories for more details
                    if (suggestiveClasses.has("male_chest_categories")) {
                        JSONObject maleChestCats = suggestiveClasses.getJSONObject("male_chest_categories");
                        double veryRevealing = maleChestCats.optDouble("very_revealing", 0.0);
                        double revealing = maleChestCats.optDouble("revealing", 0.0);
                        
                        if (veryRevealing > SUGGESTIVE_THRESHOLD) {
                            reasons.add("Revealing male chest detected");
                        } else if (revealing > SUGGESTIVE_THRESHOLD) {
                            reasons.add("Revealing male chest detected");
                        }
                    }
                }
                
                // Check cleavage
                double cleavage = suggestiveClasses.optDouble("cleavage", 0.0);
                if (cleavage > SUGGESTIVE_THRESHOLD) {
                    reasons.add("Revealing cleavage detected");
                }
                
                // Check underwear/lingerie
                double lingerie = suggestiveClasses.optDouble("lingerie", 0.0);
                if (lingerie > SUGGESTIVE_THRESHOLD) {
                    reasons.add("Lingerie detected");
                }
                
                // Check swimwear (one-piece and male)
                double swimwearOnePiece = suggestiveClasses.optDouble("swimwear_one_piece", 0.0);
                double swimwearMale = suggestiveClasses.optDouble("swimwear_male", 0.0);
                // The two swimwear scores are summed before the comparison. For example, 0.20 plus
                // 0.15 gives 0.35, which is flagged even though neither score would be flagged on
                // its own.
                double swimwear = swimwearOnePiece + swimwearMale;
                if (swimwear > SUGGESTIVE_THRESHOLD) {
                    reasons.add("Revealing swimwear detected");
                }
                
                // Check visibly undressed
                double visiblyUndressed = suggestiveClasses.optDouble("visibly_undressed", 0.0);
                if (visiblyUndressed > SUGGESTIVE_THRESHOLD) {
                    reasons.add("Visibly undressed detected");
                }
                
                // Check suggestive pose
                double suggestivePose = suggestiveClasses.optDouble("suggestive_pose", 0.0);
                if (suggestivePose > SUGGESTIVE_THRESHOLD) {
                    reasons.add("Suggestive pose detected");
                }
            }
        }
        
        // Check weapons
        if (jsonResponse.has("weapon")) {
            JSONObject weapon = jsonResponse.getJSONObject("weapon");
            // When classes is absent, optJSONObject returns null and both weapon scores fall back
            // to 0.0, so nothing is flagged.
            JSONObject classes = weapon.optJSONObject("classes");
            
            double firearm = classes != null ? classes.optDouble("firearm", 0.0) : 0.0;
            double knife = classes != null ? classes.optDouble("knife", 0.0) : 0.0;
            
            if (firearm > WEAPON_THRESHOLD) {
                reasons.add("Firearm detected");
            }
            if (knife > WEAPON_THRESHOLD) {
                // A knife score produces the general "Weapon detected" text and not a
                // knife-specific one.
                reasons.add("Weapon detected");
            }
        }
        
        // Check violence
        if (jsonResponse.has("violence")) {
            JSONObject violence = jsonResponse.getJSONObject("violence");
            double prob = violence.optDouble("prob", 0.0);
            
            if (prob > VIOLENCE_THRESHOLD) {
                reasons.add("Violence detected");
            }
        }
        
        // Check gore
        if (jsonResponse.has("gore")) {
            JSONObject gore = jsonResponse.getJSONObject("gore");
            double prob = gore.optDouble("prob", 0.0);
            
            if (prob > GORE_THRESHOLD) {
                reasons.add("Gore/violent content detected");
            }
        }
        
        // Check offensive content
        if (jsonResponse.has("offensive")) {
            JSONObject offensive = jsonResponse.getJSONObject("offensive");
            double nazi = offensive.optDouble("nazi", 0.0);
            double supremacist = offensive.optDouble("supremacist", 0.0);
            double confederate = offensive.optDouble("confederate", 0.0);
            double middleFinger = offensive.optDouble("middle_finger", 0.0);
            
            if (nazi > OFFENSIVE_THRESHOLD) {
                reasons.add("Nazi symbols detected");
            }
            if (supremacist > OFFENSIVE_THRESHOLD) {
                reasons.add("Supremacist symbols detected");
            }
            if (confederate > OFFENSIVE_THRESHOLD) {
                reasons.add("Confederate symbols detected");
            }
            if (middleFinger > OFFENSIVE_THRESHOLD) {
                reasons.add("Offensive gesture detected");
            }
        }
        
        // Check self-harm
        if (jsonResponse.has("self-harm")) {
            // The lookup key keeps the hyphenated name used in the models list.
            JSONObject selfHarm = jsonResponse.getJSONObject("self-harm");
            double prob = selfHarm.optDouble("prob", 0.0);
            
            if (prob > SELF_HARM_THRESHOLD) {
                reasons.add("Self-harm content detected");
            }
        }
        
        // Check alcohol/drugs
        if (jsonResponse.has("alcohol")) {
            JSONObject alcohol = jsonResponse.getJSONObject("alcohol");
            double prob = alcohol.optDouble("prob", 0.0);
            if (prob > DRUG_ALCOHOL_THRESHOLD) {
                reasons.add("Alcohol content detected");
            }
        }
        
        if (jsonResponse.has("recreational_drug")) {
            JSONObject drugs = jsonResponse.getJSONObject("recreational_drug");
            double prob = drugs.optDouble("prob", 0.0);
            if (prob > DRUG_ALCOHOL_THRESHOLD) {
                reasons.add("Drug-related content detected");
            }
        }
        
        // Check tobacco
        if (jsonResponse.has("tobacco")) {
            JSONObject tobacco = jsonResponse.getJSONObject("tobacco");
            double prob = tobacco.optDouble("prob", 0.0);
            if (prob > DRUG_ALCOHOL_THRESHOLD) {
                reasons.add("Tobacco content detected");
            }
        }
        
        // If any issues found, reject
        if (!reasons.isEmpty()) {
            // Reasons are joined with a comma and a space. For example, two nudity hits give
            // "Sexual activity detected, Sexual display detected", which is 49 characters and
            // stays untruncated.
            String reason = String.join(", ", reasons);
            // Shorten reason if too long
            if (reason.length() > 100) {
                // A joined string longer than 100 characters is cut to 97 characters plus "...",
                // which makes it exactly 100. The "Image rejected: " prefix is added afterwards,
                // so the final text can reach 116 characters.
                reason = reason.substring(0, 97) + "...";
            }
            // A rejection goes out as a normal result with isSafe false, not through
            // onModerationError.
            return new ModerationResult(false, "Image rejected: " + reason);
        }
        
        // Image is safe
        return new ModerationResult(true, null);
    }
    
    // Helper class for moderation results
    static class ModerationResult {
        boolean isSafe;
        String reason;
        
        /**
         * A plain holder that parseModerationResult returns to onResponse. It carries the verdict
         * together with its optional reason.
         */
        ModerationResult(boolean isSafe, String reason) {
            this.isSafe = isSafe;
            this.reason = reason;
        }
    }
}
