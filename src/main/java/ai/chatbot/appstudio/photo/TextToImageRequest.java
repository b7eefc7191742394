/*
 * Generates an image from a text prompt through a remote text-to-image service and shows it in the
 * app. The public method opens a loading screen, then starts a background task. The task posts the
 * prompt, reads back a request id, and polls a status endpoint once per second until the job
 * completes, fails or runs out of attempts. The finished image arrives either as a base64 data URI
 * or as a URL to download, and is re-encoded as a PNG in the cache directory. Its file Uri goes
 * back to the main thread, which closes the loading screen and either opens the result screen or
 * shows a toast chosen from the recorded error message.
 */
package ai.chatbot.appstudio.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextToImageRequest {
    private static final String TAG = "TextToImage";
    /**
     * The build-time base URL is joined as is, so any separator before "txt2img" must already be
     * part of it.
     */
    private static final String DEAPI_TXT2IMG_URL = ai.chatbot.appstudio.BuildConfig.DEAPI_URL + "txt2img";
    /**
     * Each poll appends the request id, so an id of "abc" gives the base URL plus
     * "request-status/abc".
     */
    private static final String DEAPI_STATUS_URL = ai.chatbot.appstudio.BuildConfig.DEAPI_URL + "request-status/";
    private static final String MODEL = "ZImageTurbo_INT8";

    /**
     * Opens the loading screen first, then starts the background task with the caller's context.
     * The task keeps this same context and closes the loading screen when it ends.
     */
    public void makeTextToImageRequest(Context context, final String text, final int width, final int height, final int steps) {

        Intent intent = new Intent(context, LoadingActivity.class);
        context.startActivity(intent);
        new FetchImageTask(context, text, width, height, steps).execute();
    }

    /**
     * Network and file work run in doInBackground, off the main thread. A null Uri result means
     * failure, and errorMessage then holds the reason that onPostExecute shows.
     */
    private static class FetchImageTask extends AsyncTask<Void, Void, Uri> {

        private final String text;
        private final int width;
        private final int height;
        private final int steps;
        private final Context context;
        /**
         * Starts empty, so the contains checks in onPostExecute never see null. Each failure path
         * overwrites it, and the last write is the one reported.
         */
        private String errorMessage = "";

        FetchImageTask(Context context, String text, int width, int height, int steps) {
            this.context = context;
            this.text = text;
            this.width = width;
            this.height = height;
            this.steps = steps;
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            // One client, with 60-second connect, read and write timeouts, serves the submit call,
            // every status poll and the image download.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            // Step 1: Submit the image generation request
            try {
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("prompt", text);
                jsonBody.put("negative_prompt", "blur, darkness, noise, low quality, distorted, ugly, bad anatomy");
                jsonBody.put("model", MODEL);
                jsonBody.put("width", width);
                jsonBody.put("height", height);
                jsonBody.put("guidance", 7.5);
                jsonBody.put("steps", steps);
                // Math.random() lies in [0, 1), so the seed falls in 0 to 999999; for example,
                // 0.4237 gives 423700. A fresh seed on each call lets the same prompt produce
                // different images.
                jsonBody.put("seed", (int)(Math.random() * 1000000));

                // Add empty loras array
                JSONArray loras = new JSONArray();
                // The loras key is always sent, with an empty array rather than being left out.
                jsonBody.put("loras", loras);

                String jsonInputString = jsonBody.toString();
                Log.d(TAG, "Sending to DeAPI: " + jsonInputString);

                RequestBody body = RequestBody.create(jsonInputString,
                        MediaType.parse("application/json; charset=utf-8"));
                Request request = new Request.Builder()
                        .url(DEAPI_TXT2IMG_URL)
                        .post(body)
                        .addHeader("Authorization", "Bearer YOUR_DEAPI_API_KEY")
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .build();

                // Execute request
                String requestId;
                // Try-with-resources closes the response on every exit, including the early error
                // returns inside.
                try (Response response = client.newCall(request).execute()) {
                    int responseCode = response.code();
                    Log.d(TAG, "DeAPI Response Code: " + responseCode);

                    // A non-2xx reply ends the task without polling, and the server's body text is
                    // kept in the message, for example "DeAPI Error 429: ...".
                    if (!response.isSuccessful()) {
                        String errorResponse = response.body().string();
                        errorMessage = "DeAPI Error " + responseCode + ": " + errorResponse;
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                    String responseBody = response.body().string();
                    Log.d(TAG, "DeAPI Response: " + responseBody);

                    JSONObject jsonResponse = new JSONObject(responseBody);
                    // The id must sit at data.request_id; if either level is missing, the task
                    // stops here with its own message.
                    if (!jsonResponse.has("data")) {
                        errorMessage = "Invalid response format from DeAPI";
                        return null;
                    }

                    JSONObject data = jsonResponse.getJSONObject("data");
                    if (!data.has("request_id")) {
                        errorMessage = "No request_id in response";
                        return null;
                    }

                    requestId = data.getString("request_id");
                    Log.d(TAG, "Got request_id: " + requestId);
                }

                // Step 2: Poll for the result
                return pollForResult(client, requestId);

            } catch (Exception e) {
                // Reached by JSON, network or body-reading failures during submission, and by
                // whatever escapes pollForResult's per-attempt handler, such as an interrupted
                // sleep.
                errorMessage = "Exception: " + e.getMessage();
                Log.e(TAG, "Exception: ", e);
                return null;
            }
        }

        /**
         * Makes up to maxAttempts status checks. It returns the saved image Uri on success, or
         * null after recording a reason on a terminal status, on a malformed body, or once the
         * attempts run out.
         */
        private Uri pollForResult(OkHttpClient client, String requestId) throws Exception {
            int maxAttempts = 120;
            int attempt = 0;

            while (attempt < maxAttempts) {
                attempt++;
                Log.d(TAG, "Polling attempt " + attempt + "/" + maxAttempts + " for request_id: " + requestId);

                // Wait before polling (1 second between checks)
                if (attempt > 1) {
                    Thread.sleep(1000);
                }

                // Request the task status
                String statusUrl = DEAPI_STATUS_URL + requestId;
                Log.d(TAG, "Checking status at: " + statusUrl);

                Request statusRequest = new Request.Builder()
                        .url(statusUrl)
                        .addHeader("Authorization", "Bearer YOUR_DEAPI_API_KEY")
                        .addHeader("Accept", "application/json")
                        .build();

                try (Response statusResponse = client.newCall(statusRequest).execute()) {
                    int statusCode = statusResponse.code();
                    Log.d(TAG, "Status check response code: " + statusCode);

                    // Any non-2xx status, 404 included, only uses up an attempt. Both branches
                    // continue, and they differ only in how they log.
                    if (!statusResponse.isSuccessful()) {
                        if (statusCode == 404) {
                            Log.d(TAG, "Task not found yet (404), continuing...");
                            continue;
                        }
                        Log.e(TAG, "Status check failed: HTTP " + statusCode);
                        continue;
                    }

                    String statusResponseBody = statusResponse.body().string();
                    Log.d(TAG, "Status Response: " + statusResponseBody);

                    JSONObject statusData = new JSONObject(statusResponseBody);

                    // Check for data field
                    if (!statusData.has("data")) {
                        errorMessage = "No data field in status response";
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                    JSONObject data = statusData.getJSONObject("data");

                    // Get status
                    if (!data.has("status")) {
                        errorMessage = "No status field in response data";
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                    String status = data.getString("status");
                    Log.d(TAG, "Task status: " + status);

                    // Check status
                    if ("completed".equals(status) || "done".equals(status)) {
                        Log.d(TAG, "Task completed successfully");

                        // Check for preview field first
                        if (data.has("preview") && !data.isNull("preview")) {
                            String previewData = data.getString("preview");
                            // A preview that is not a data URI is ignored, and the search moves on
                            // to result.
                            if (previewData != null && previewData.startsWith("data:image/")) {
                                Log.d(TAG, "Found preview image in data URI format");
                                String base64Image = extractBase64FromDataUri(previewData);
                                return saveBase64Image(base64Image);
                            }
                        }

                        // Check for result field
                        if (data.has("result")) {
                            Object resultObj = data.get("result");
                            if (resultObj != null && !JSONObject.NULL.equals(resultObj)) {
                                if (resultObj instanceof JSONObject) {
                                    JSONObject result = (JSONObject) resultObj;
                                    Log.d(TAG, "Result object: " + result.toString());

                                    // Within a result object, image_url is tried before url, and
                                    // url before images.
                                    if (result.has("image_url")) {
                                        String imageUrl = result.getString("image_url");
                                        Log.d(TAG, "Found image_url in result: " + imageUrl);
                                        return downloadAndSaveImage(client, imageUrl);
                                    } else if (result.has("url")) {
                                        String imageUrl = result.getString("url");
                                        Log.d(TAG, "Found url in result: " + imageUrl);
                                        return downloadAndSaveImage(client, imageUrl);
                                    } else if (result.has("images")) {
                                        JSONArray images = result.getJSONArray("images");
                                        if (images.length() > 0) {
                                            // Only the first element is used. Anything not
                                            // starting with "data:image/" is treated as a URL to
                                            // download.
                                            String imageData = images.getString(0);
                                            if (imageData.startsWith("data:image/")) {
                                                Log.d(TAG, "Found data URI image in result array");
                                                String base64Image = extractBase64FromDataUri(imageData);
                                                return saveBase64Image(base64Image);
                                            } else {
                                                Log.d(TAG, "Found image URL in result array: " + imageData);
                                                return downloadAndSaveImage(client, imageData);
                                            }
                                        }
                                    }
                                } else if (resultObj instanceof String) {
                                    String imageData = (String) resultObj;
                                    // A plain string result is accepted only as a data URI;
                                    // otherwise the search falls through to result_url.
                                    if (imageData.startsWith("data:image/")) {
                                        Log.d(TAG, "Found data URI image in result string");
                                        String base64Image = extractBase64FromDataUri(imageData);
                                        return saveBase64Image(base64Image);
                                    }
                                }
                            }
                        }

                        // Check for result_url at top level
                        if (data.has("result_url") && !data.isNull("result_url")) {
                            String imageUrl = data.getString("result_url");
                            Log.d(TAG, "Found result_url in data: " + imageUrl);
                            return downloadAndSaveImage(client, imageUrl);
                        }

                        // Check for output field (data URI)
                        if (data.has("output")) {
                            Object outputObj = data.get("output");
                            if (outputObj instanceof String) {
                                String imageData = (String) outputObj;
                                if (imageData.startsWith("data:image/")) {
                                    Log.d(TAG, "Found data URI image in output");
                                    String base64Image = extractBase64FromDataUri(imageData);
                                    return saveBase64Image(base64Image);
                                }
                            }
                        }

                        // Reached when no location held an image. The "no image found" wording
                        // selects a specific toast in onPostExecute.
                        errorMessage = "Task marked as done but no image found in response";
                        Log.e(TAG, errorMessage);
                        Log.e(TAG, "Full response data: " + data.toString());
                        return null;

                    } else if ("failed".equals(status)) {
                        errorMessage = "Image generation failed on server";
                        if (data.has("error")) {
                            // The server's error text is appended, giving for example "Image
                            // generation failed on server: out of memory".
                            errorMessage += ": " + data.getString("error");
                        }
                        Log.e(TAG, errorMessage);
                        return null;

                    } else if ("pending".equals(status) || "processing".equals(status) || "running".equals(status)) {
                        // These statuses keep the loop going; progress is only logged and has no
                        // effect on control.
                        if (data.has("progress")) {
                            int progress = data.getInt("progress");
                            Log.d(TAG, "Progress: " + progress + "%");
                        }
                        Log.d(TAG, "Task still " + status + ", continuing to poll...");

                    } else {
                        // Any other status string, including an empty one, ends polling as a
                        // failure.
                        errorMessage = "Unknown status: " + status;
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                } catch (Exception e) {
                    // An exception in one attempt is logged and the next attempt proceeds;
                    // errorMessage is left unchanged. This covers a malformed JSON body, a
                    // non-integer progress, or an IOException thrown by downloadAndSaveImage.
                    Log.e(TAG, "Error during polling attempt " + attempt, e);
                }
            }

            // Set only when every attempt was used up without a terminal status. It contains
            // "timeout", which onPostExecute matches.
            errorMessage = "Image generation timeout after " + maxAttempts + " attempts (120 seconds)";
            Log.e(TAG, errorMessage);
            return null;
        }

        /**
         * Returns the text after the comma, so "data:image/png;base64,AAAA" yields "AAAA". A
         * string with no comma is returned unchanged and decoded as raw base64.
         */
        private String extractBase64FromDataUri(String dataUri) {
            if (dataUri != null && dataUri.contains(",")) {
                String[] parts = dataUri.split(",");
                return parts[1];
            }
            return dataUri;
        }

        private Uri saveBase64Image(String base64Image) {
            try {
                Log.d(TAG, "Decoding base64 image, length: " + base64Image.length());
                // Base64.decode throws IllegalArgumentException on bad input; that is caught below
                // and recorded, so the method returns null instead of throwing.
                byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
                Log.d(TAG, "Image bytes decoded: " + imageBytes.length + " bytes");

                // decodeByteArray returns null when the bytes are not a recognizable image format,
                // which takes the else branch.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (bitmap != null) {
                    Log.d(TAG, "Bitmap created successfully: " + bitmap.getWidth() + "x" + bitmap.getHeight());

                    // The millisecond timestamp gives each file its own name in the cache
                    // directory. Re-encoding as PNG means the saved file is PNG whatever format
                    // the server sent; the quality argument has no effect for PNG.
                    File file = new File(context.getCacheDir(), "generated_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();

                    Log.d(TAG, "Image saved to: " + file.getAbsolutePath());
                    return Uri.fromFile(file);
                } else {
                    errorMessage = "Failed to decode base64 image - BitmapFactory returned null";
                    Log.e(TAG, errorMessage);
                }
            } catch (Exception e) {
                errorMessage = "Error saving base64 image: " + e.getMessage();
                Log.e(TAG, "Error saving base64 image", e);
            }
            return null;
        }

        /**
         * The download sends no authorization header. An IOException here propagates to
         * pollForResult's per-attempt catch, so polling then continues rather than ending.
         */
        private Uri downloadAndSaveImage(OkHttpClient client, String imageUrl) throws IOException {
            Log.d(TAG, "Downloading image from: " + imageUrl);

            Request imageRequest = new Request.Builder()
                    .url(imageUrl)
                    .build();

            try (Response imageResponse = client.newCall(imageRequest).execute()) {
                // On HTTP failure or an undecodable body, null is returned with the reason set,
                // and pollForResult returns that null directly, ending the task.
                if (imageResponse.isSuccessful()) {
                    InputStream inputStream = imageResponse.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    if (bitmap != null) {
                        File file = new File(context.getCacheDir(), "generated_image_" + System.currentTimeMillis() + ".png");
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();

                        Log.d(TAG, "Image downloaded and saved to: " + file.getAbsolutePath());
                        return Uri.fromFile(file);
                    } else {
                        errorMessage = "Failed to decode downloaded image";
                    }
                } else {
                    errorMessage = "Failed to download image: HTTP " + imageResponse.code();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Uri imageUri) {
            // A LoadingActivity context is finished here, and so is the loading screen opened in
            // makeTextToImageRequest.
            if (context instanceof LoadingActivity) {
                ((LoadingActivity) context).finish();
            }
            // Also closes whatever loading screen is held in the static field, if one is set.
            if (LoadingActivity.current != null) {
                LoadingActivity.current.finish();
            }

            if (imageUri != null) {
                Log.d(TAG, "Image generated successfully: " + imageUri.toString());
                Intent resultIntent = new Intent(context, ImageResultActivity.class);
                resultIntent.putExtra("imageUri", imageUri.toString());
                // NEW_TASK lets startActivity succeed when the stored context is not an Activity.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(resultIntent);
            } else {
                Log.e(TAG, "Failed to generate image: " + errorMessage);

                String userMessage;
                // The checks run in this order and the first match wins. A timeout message
                // therefore gets the "too long" text even if it also contained "limit", and any
                // message with "quota" or "limit" is shown as a quota problem.
                if (errorMessage.contains("timeout")) {
                    userMessage = "Image generation is taking too long (2+ minutes). Please try a simpler prompt or try again later.";
                } else if (errorMessage.contains("quota") || errorMessage.contains("limit")) {
                    userMessage = "API quota exceeded. Please try again later.";
                } else if (errorMessage.contains("failed on server")) {
                    userMessage = "Image generation failed on server. Please try a different prompt.";
                } else if (errorMessage.contains("no image found")) {
                    userMessage = "Image was generated but couldn't be retrieved. The preview shows it was created. Please try again.";
                } else {
                    // The fallback shows the raw recorded message, which may be empty if no
                    // failure path set it.
                    userMessage = "Failed to generate image: " + errorMessage;
                }

                Toast.makeText(context, userMessage, Toast.LENGTH_LONG).show();
            }
        }
    }
}
