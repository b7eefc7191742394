/*
 * Generates a video from a local image through a remote HTTP service and hands the result to a
 * viewer screen. The public method opens the video loading screen and starts a background task.
 * That task uploads the image and generation settings as a multipart form, reads a request_id from
 * the JSON reply, and polls a status endpoint with that id until the job completes, fails or runs
 * out of attempts. It then downloads the video into the app cache. Every failing step returns null
 * after writing errorMessage, the one piece of state shared with onPostExecute, which closes the
 * loading screens and either opens VideoResultActivity with the file Uri or shows a Toast chosen
 * from that message.
 */
package ai.chatbot.appstudio.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ImageToVideoRequest {

    private static final String TAG = "ImageToVideo";
    /**
     * Endpoint names are appended straight onto BuildConfig.DEAPI_URL with no separator added, so
     * the base value has to end where a path can follow.
     */
    private static final String DEAPI_IMG2VIDEO_URL = ai.chatbot.appstudio.BuildConfig.DEAPI_URL + "img2video";
    /**
     * The request id is appended to this prefix for each status check in pollForResult.
     */
    private static final String DEAPI_STATUS_URL = ai.chatbot.appstudio.BuildConfig.DEAPI_URL + "request-status/";
    /**
     * Sent as the model form field with every upload.
     */
    private static final String MODEL = "Ltxv_13B_0_9_8_Distilled_FP8";

    /**
     * Must be called on the main thread, because it starts an activity and AsyncTask.execute()
     * requires the UI thread. execute() with no executor queues the task on AsyncTask's shared
     * serial executor, so a second call waits until the first task finishes.
     */
    public void makeImageToVideoRequest(final Context context, String imagePath,
                                        String prompt, String negativePrompt,
                                        int width, int height,
                                        int steps, int frames, int fps) {
        Intent loadingIntent = new Intent(context, LoadingActivity2.class);
        loadingIntent.putExtra("mode", "video");
        // The cast comes before the division: 100 frames at 24 fps gives about 4.17 seconds, where
        // integer division would give 4.
        loadingIntent.putExtra("duration", (float) frames / fps); // Calculate duration
        context.startActivity(loadingIntent);
        Log.d(TAG, "Starting video generation with params:");
        Log.d(TAG, "Image: " + imagePath);
        Log.d(TAG, "Prompt: " + prompt);
        Log.d(TAG, "Size: " + width + "x" + height);
        Log.d(TAG, "Steps: " + steps + ", Frames: " + frames + ", FPS: " + fps);
        Log.d(TAG, "Expected duration: " + (float) frames / fps + " seconds");

        new FetchVideoTask(context, imagePath, prompt, negativePrompt, width, height, steps, frames, fps)
                .execute();
    }

    /**
     * Keeps every request parameter so doInBackground and onPostExecute see the same values. The
     * Context serves both to reach the cache directory and to start the result screen or Toast.
     */
    private static class FetchVideoTask extends AsyncTask<Void, Void, Uri> {
        private final Context context;
        private final String imagePath;
        private final String prompt;
        private final String negativePrompt;
        private final int width, height, steps, frames, fps;
        /**
         * Starts empty rather than null so the contains() checks in onPostExecute never meet null.
         * Each path that returns null sets it first.
         */
        private String errorMessage = "";

        FetchVideoTask(Context context, String imagePath, String prompt, String negativePrompt,
                       int width, int height, int steps, int frames, int fps) {
            this.context = context;
            this.imagePath = imagePath;
            this.prompt = prompt;
            this.negativePrompt = negativePrompt;
            this.width = width;
            this.height = height;
            this.steps = steps;
            this.frames = frames;
            this.fps = fps;
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            // A fresh client per task, with 120-second limits on connecting and on each read and
            // write. A reply slower than that throws: before polling it ends in the outer catch,
            // and during polling it costs one attempt.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();

            try {
                // Check image file
                File imageFile = new File(imagePath);
                if (!imageFile.exists()) {
                    errorMessage = "Image file not found";
                    return null;
                }

                long fileSize = imageFile.length();
                Log.d(TAG, "Image file size: " + fileSize + " bytes");
                // 10 * 1024 * 1024 is 10,485,760 bytes. The test is strictly greater, so a file of
                // exactly that size is still sent.
                if (fileSize > 10 * 1024 * 1024) { // 10 MB limit
                    errorMessage = "Image file too large (max 10 MB)";
                    return null;
                }

                // Build multipart request
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("prompt", prompt)
                        .addFormDataPart("negative_prompt", negativePrompt != null ? negativePrompt : "blur, darkness, noise, low quality")
                        .addFormDataPart("width", String.valueOf(width))
                        .addFormDataPart("height", String.valueOf(height))
                        .addFormDataPart("guidance", "7.5")
                        .addFormDataPart("steps", String.valueOf(steps))
                        .addFormDataPart("frames", String.valueOf(frames))
                        .addFormDataPart("fps", String.valueOf(fps))
                        .addFormDataPart("seed", String.valueOf((int) (Math.random() * 1000000)))
                        .addFormDataPart("model", MODEL)
                        .addFormDataPart(
                                "first_frame_image",
                                "image.png",
                                RequestBody.create(imageFile, MediaType.parse("image/*"))
                        )
                        .build();

                Log.d(TAG, "Sending image-to-video request to DeAPI");
                Log.d(TAG, "Expected video duration: " + (float) frames / fps + " seconds");

                // The same bearer Authorization header goes on this upload and on every status
                // check; the later video download sends none.
                Request request = new Request.Builder()
                        .url(DEAPI_IMG2VIDEO_URL)
                        .post(requestBody)
                        .addHeader("Authorization", "Bearer YOUR_DEAPI_API_KEY")
                        .addHeader("Accept", "application/json")
                        .build();

                String requestId;
                // try-with-resources closes the response on every return inside it.
                // body().string() reads the whole body once, which is why the error branch and the
                // success branch each read it on their own.
                try (Response response = client.newCall(request).execute()) {
                    int responseCode = response.code();
                    Log.d(TAG, "DeAPI Response Code: " + responseCode);

                    if (!response.isSuccessful()) {
                        String errorResponse = response.body().string();
                        // The raw server text goes into the message, so a reply that mentions
                        // quota or limit is shown to the user as a quota problem.
                        errorMessage = "DeAPI Error " + responseCode + ": " + errorResponse;
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                    String responseBody = response.body().string();
                    Log.d(TAG, "DeAPI Response: " + responseBody);

                    // Parse response to get request_id
                    JSONObject jsonResponse = new JSONObject(responseBody);
                    // A body that is not JSON makes the JSONObject constructor above throw, and
                    // that failure is reported through the outer catch as an Exception message.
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

                // Poll for result
                return pollForResult(client, requestId);

            } catch (Exception e) {
                // These messages reach a specific branch in onPostExecute only if the exception
                // text itself contains one of the matched words.
                errorMessage = "Exception: " + e.getMessage();
                // An InterruptedException from the sleep in pollForResult also ends up here, since
                // that sleep sits outside the per-attempt catch.
                Log.e(TAG, "Exception: ", e);
                return null;
            }
        }

        /**
         * Blocks the task's background thread for the whole wait. Of the 240 attempts, the first
         * goes out at once and each of the other 239 follows a 2-second sleep, so the sleeping
         * alone comes to 478 seconds before any request time is added. Returns the downloaded
         * file's Uri, or null with errorMessage set.
         */
        private Uri pollForResult(OkHttpClient client, String requestId) throws Exception {
            int maxAttempts = 240; // 240 попыток × 2 секунды (~8 минут)
            int attempt = 0; // изначально 0

            while (attempt < maxAttempts) {
                attempt++; // Увеличиваем перед проверкой
                Log.d(TAG, "Polling attempt " + attempt + "/" + maxAttempts + " for request_id: " + requestId);

                // Первая попытка сразу, остальные с задержкой
                if (attempt > 1) {
                    // The sleep lies outside the inner try, so an interruption is not counted as a
                    // failed attempt; it propagates out of this method instead.
                    Thread.sleep(2000); // 2 секунды между проверками
                }

                // Проверяем статус задачи

                String statusUrl = DEAPI_STATUS_URL + requestId;
                Request statusRequest = new Request.Builder()
                        .url(statusUrl)
                        .addHeader("Authorization", "Bearer YOUR_DEAPI_API_KEY")
                        .addHeader("Accept", "application/json")
                        .build();

                // A non-2xx status or any exception (a body that is not JSON included) only skips to
                // the next attempt, while a 2xx body without data, a "failed" status or a missing
                // URL ends polling at once with null.
                try (Response statusResponse = client.newCall(statusRequest).execute()) {
                    int statusCode = statusResponse.code();
                    Log.d(TAG, "Status check response code: " + statusCode);

                    if (!statusResponse.isSuccessful()) {
                        // A continue inside try-with-resources still closes the response before
                        // the next attempt. A 404 and every other error status are handled alike;
                        // only the log line differs.
                        if (statusCode == 404) {
                            Log.d(TAG, "Task not found yet (404), continuing...");
                            // 404 - задача может быть ещё не создана, продолжаем
                            continue;
                        }
                        Log.e(TAG, "Status check failed: HTTP " + statusCode);
                        continue; // Продолжаем попытки даже при ошибке
                    }

                    String statusBody = statusResponse.body().string();
                    Log.d(TAG, "Status Response: " + statusBody);

                    JSONObject jsonResponse = new JSONObject(statusBody);

                    // Проверяем структуру JSON
                    if (!jsonResponse.has("data")) {
                        errorMessage = "No data field in status response";
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                    JSONObject statusData = jsonResponse.getJSONObject("data");

                    // Проверяем статус задачи
                    if (statusData.has("status")) {
                        String status = statusData.getString("status");
                        Log.d(TAG, "Task status: " + status);

                        // Both words count as finished. Any other status except failed, such as a
                        // queued or running one, falls through to the next attempt.
                        if ("completed".equals(status) || "done".equals(status)) {
                            // Задача завершена, получаем URL видео
                            Log.d(TAG, "Video generation completed successfully");

                            // Ищем результат в разных возможных полях
                            String videoUrl = null;

                            // Вариант 1: data.result_url
                            if (statusData.has("result_url") && !statusData.isNull("result_url")) {
                                videoUrl = statusData.getString("result_url");
                                Log.d(TAG, "Found result_url: " + videoUrl);
                            }
                            // Вариант 2: data.result
                            else if (statusData.has("result")) {
                                // Reached when result_url is missing or JSON null. result may be
                                // an object holding video_url or url, checked in that order, or a
                                // bare string taken as the URL; any other shape leaves videoUrl
                                // null.
                                Object resultObj = statusData.get("result");
                                if (resultObj instanceof JSONObject) {
                                    JSONObject result = (JSONObject) resultObj;
                                    if (result.has("video_url")) {
                                        videoUrl = result.getString("video_url");
                                        Log.d(TAG, "Found video_url in result: " + videoUrl);
                                    } else if (result.has("url")) {
                                        videoUrl = result.getString("url");
                                        Log.d(TAG, "Found url in result: " + videoUrl);
                                    }
                                } else if (resultObj instanceof String) {
                                    // Если result - строка, возможно это URL
                                    videoUrl = (String) resultObj;
                                    Log.d(TAG, "Found video URL as string: " + videoUrl);
                                }
                            }

                            if (videoUrl != null) {
                                // An exception thrown during the download is caught by the
                                // per-attempt catch below, so polling carries on and the next
                                // completed status starts the download again. A download that
                                // returns null ends polling.
                                return downloadAndSaveVideo(client, videoUrl);
                            } else {
                                errorMessage = "Video generated but no URL found in response";
                                Log.e(TAG, errorMessage);
                                return null;
                            }

                        } else {
                            if ("failed".equals(status)) {
                                errorMessage = "Video generation failed on server";
                                if (statusData.has("error")) {
                                    errorMessage += ": " + statusData.getString("error");
                                }
                                Log.e(TAG, errorMessage);
                                return null;
                            }

                            // Задача ещё в работе или в очереди
                            if (statusData.has("progress")) {
                                // getInt throws on a value that is not a number, and that only
                                // uses up this attempt through the catch below.
                                int progress = statusData.getInt("progress");
                                Log.d(TAG, "Progress: " + progress + "%");
                            }

                            // Продолжаем ждать дальше
                        }
                    } else {
                        errorMessage = "No status field in response data";
                        Log.e(TAG, errorMessage);
                        return null;
                    }

                } catch (Exception e) {
                    // Network errors, timeouts and unparseable bodies all land here, and each
                    // counts as one used attempt.
                    Log.e(TAG, "Error during polling attempt " + attempt, e);
                    // Продолжаем попытки даже при исключении
                }
            }

            // Если дошли сюда, значит таймаут
            errorMessage = "Video generation timeout after " + maxAttempts + " attempts (8 minutes)";
            Log.e(TAG, errorMessage);
            return null;
        }

        /**
         * Fetches the finished video with a plain GET that carries no Authorization header and
         * streams it into a new file in the app cache. The millisecond timestamp gives each run
         * its own file name. Returns a file Uri, or null with errorMessage set.
         */
        private Uri downloadAndSaveVideo(OkHttpClient client, String videoUrl) throws Exception {
            Log.d(TAG, "Downloading video from: " + videoUrl);

            Request videoRequest = new Request.Builder()
                    .url(videoUrl)
                    .addHeader("User-Agent", "Mozilla/5.0")
                    .build();

            try (Response videoResponse = client.newCall(videoRequest).execute()) {
                if (!videoResponse.isSuccessful()) {
                    errorMessage = "Failed to download video: HTTP " + videoResponse.code();
                    return null;
                }

                InputStream inputStream = videoResponse.body().byteStream();
                File videoFile = new File(context.getCacheDir(),
                        "generated_video_" + System.currentTimeMillis() + ".mp4");

                // Copies in 8 KB chunks so the whole video never sits in memory at once;
                // totalBytes is used only for the log.
                byte[] buffer = new byte[8192];
                int bytesRead;
                long totalBytes = 0;

                // The file is closed on every path, and a download that breaks off removes it.
                try (FileOutputStream fos = new FileOutputStream(videoFile)) {
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                        totalBytes += bytesRead;
                    }

                    fos.flush();
                } catch (IOException e) {
                    videoFile.delete();
                    throw e;
                }
                // The stream belongs to the response body, which the outer try also closes when it
                // exits.
                inputStream.close();

                Log.d(TAG, "Video downloaded successfully!");
                Log.d(TAG, "Video saved to: " + videoFile.getAbsolutePath());
                Log.d(TAG, "Video size: " + totalBytes + " bytes");
                Log.d(TAG, "Video duration should be: " + (float) frames / fps + " seconds");

                // Проверяем что файл существует и не пустой
                if (videoFile.exists() && videoFile.length() > 0) {
                    Log.d(TAG, "Video file verified: exists with size " + videoFile.length() + " bytes");
                    return Uri.fromFile(videoFile);
                } else {
                    errorMessage = "Downloaded video file is empty or doesn't exist";
                    return null;
                }
            }
        }

        /**
         * Runs on the main thread with doInBackground's return value, so a null Uri here always
         * comes with the errorMessage written on the background thread.
         */
        @Override
        protected void onPostExecute(Uri videoUri) {
            // Finishes the context when it is a LoadingActivity, and the LoadingActivity2 started
            // above.
            if (context instanceof LoadingActivity) {
                ((LoadingActivity) context).finish();
            }
            // current is set in LoadingActivity2.onCreate and cleared in its onDestroy, so this
            // check also covers a screen the user already closed or one not yet created.
            if (LoadingActivity2.current != null) {
                LoadingActivity2.current.finish();
            }

            if (videoUri != null) {
                Log.d(TAG, "Video generated successfully: " + videoUri.toString());
                Log.d(TAG, "Video duration: " + (float) frames / fps + " seconds");

                Intent intent = new Intent(context, VideoResultActivity.class);
                intent.putExtra("videoUri", videoUri.toString());
                intent.putExtra("prompt", prompt);
                intent.putExtra("duration", (float) frames / fps);
                // NEW_TASK lets startActivity succeed when context is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else {
                Log.e(TAG, "Failed to generate video: " + errorMessage);

                String userMessage;
                // Checks run in order and the first match wins. A server failure whose error text
                // mentions a rate limit hits the quota branch before failed on server. Any
                // exception message containing timeout, not just the polling timeout, gets the
                // timeout text.
                if (errorMessage.contains("timeout")) {
                    userMessage = "Video generation is taking too long (8+ minutes). Please try a simpler prompt or try again later.";
                } else if (errorMessage.contains("quota") || errorMessage.contains("limit")) {
                    userMessage = "API quota exceeded. Please try again later.";
                } else if (errorMessage.contains("failed on server")) {
                    userMessage = "Video generation failed on server. Please try a different prompt.";
                } else if (errorMessage.contains("too large")) {
                    userMessage = "Image file is too large (max 10 MB).";
                } else {
                    // Long messages are cut: a 150-character message shows its first 100
                    // characters followed by three dots.
                    userMessage = "Failed to generate video: " + (errorMessage.length() > 100 ?
                            errorMessage.substring(0, 100) + "..." : errorMessage);
                }

                Toast.makeText(context, userMessage, Toast.LENGTH_LONG).show();
            }
        }
    }
}
