/*
 * Shows the Amplified Bible PDF from the app's private files directory, downloading it from
 * BOOKS_URL on first use. onCreate checks for the local file and either opens it at once through
 * openPdf or starts a DownloadPdf task. That task streams the file into a ".part" file, renames
 * it, and hands it to openPdfSimple on the UI thread. Download progress is shown as a percentage
 * in a horizontal dialog that stays up until the task finishes. The running task is kept in
 * downloadTask so onDestroy can cancel it and close its dialog.
 */
package ai.chatbot.appstudio.speech;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.rajat.pdfviewer.PdfRendererView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ai.chatbot.appstudio.R;

public class AmplifiedActivity extends AppCompatActivity {

    private static final String TAG = "AmplifiedActivity";
    /**
     * Set in onCreate before any open call, and used by both openPdf and openPdfSimple.
     */
    private PdfRendererView pdfView;
    /**
     * Stays null when the file was already present, which is what onDestroy checks before
     * cancelling.
     */
    private DownloadPdf downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amplified);

        pdfView = findViewById(R.id.amplified);

        // BOOKS_URL is joined directly with the file name, with no separator added, and the same
        // name is used for the local copy.
        String pdfUrl = ai.chatbot.appstudio.BuildConfig.BOOKS_URL + "Bible_AMP.pdf";
        String fileName = "Bible_AMP.pdf";

        File pdfFile = new File(getFilesDir(), fileName);

        // Existence alone decides; the download writes under a ".part" name and renames the file
        // only once complete, so a failed or interrupted download leaves none here.
        if (pdfFile.exists()) {
            Log.d(TAG, "File exists, opening...");
            openPdf(pdfFile);
        } else {
            Log.d(TAG, "File doesn't exist, downloading...");
            downloadTask = new DownloadPdf();
            // The URL and file name travel as the two varargs, read in doInBackground as
            // strings[0] and strings[1]; onCreate returns at once while the worker thread
            // downloads.
            downloadTask.execute(pdfUrl, fileName);
        }
    }

    /**
     * Loads a file found at startup: it looks up the viewer's CacheStrategy type and its CACHE
     * constant by reflection and invokes initWithFile(File, CacheStrategy); any failure there,
     * including a missing class, field or method, falls back to initWithUri with a file Uri.
     */
    private void openPdf(File file) {
        try {
            // Try method 1: initWithFile with CacheStrategy
            try {
                // Get CacheStrategy class if it exists
                Class<?> cacheStrategyClass = Class.forName("com.rajat.pdfviewer.util.CacheStrategy");
                // Get the CACHE constant
                Object cacheStrategy = cacheStrategyClass.getField("CACHE").get(null);

                // Use reflection to call initWithFile
                java.lang.reflect.Method method = pdfView.getClass().getMethod("initWithFile", File.class, cacheStrategyClass);
                // An exception thrown inside initWithFile arrives wrapped in
                // InvocationTargetException, which the catch below also handles.
                method.invoke(pdfView, file, cacheStrategy);

                Log.d(TAG, "PDF loaded successfully using initWithFile()");

            } catch (Exception e) {
                Log.e(TAG, "Error with CacheStrategy, trying Uri method: " + e.getMessage());

                // Try method 2: initWithUri
                Uri fileUri = Uri.fromFile(file);
                // An exception from this fallback is caught by the outer try and logged there too.
                pdfView.initWithUri(fileUri);
                Log.d(TAG, "PDF loaded successfully using initWithUri()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error loading PDF: " + e.getMessage(), e);
        }
    }

    // Opens the PDF by Uri, falling back to a reflective initWithFile call
    private void openPdfSimple(File file) {
        // Used only for a freshly downloaded file, and the order is the reverse of openPdf, with
        // the Uri route tried first.
        try {
            // Try with Uri first
            Uri fileUri = Uri.fromFile(file);
            pdfView.initWithUri(fileUri);
            Log.d(TAG, "PDF loaded successfully using initWithUri()");
        } catch (Exception e) {
            Log.e(TAG, "Error loading PDF with Uri: " + e.getMessage(), e);

            // Fallback: try initWithFile with null CacheStrategy
            try {
                // getMethod matches parameter types exactly, so this finds only an overload
                // declared with Object as its second type; otherwise NoSuchMethodException is
                // caught below and only logged.
                pdfView.getClass().getMethod("initWithFile", File.class, Object.class)
                        .invoke(pdfView, file, null);
                Log.d(TAG, "PDF loaded using initWithFile() with null CacheStrategy");
            } catch (Exception e2) {
                Log.e(TAG, "All methods failed: " + e2.getMessage());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's Up button; it is sent through the same back handling
        // as the system Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A download still running is cancelled, so it no longer reaches this screen or its dialog.
        if (downloadTask != null) {
            // A task cancelled this way does not call onPostExecute, so openPdfSimple is not
            // reached after the screen is gone.
            downloadTask.cancel(true);
            downloadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so it reaches getFilesDir, openFileOutput, openPdfSimple and TAG of
     * the activity. doInBackground runs on a worker thread and returns the finished file or null,
     * while the other three callbacks run on the UI thread.
     */
    class DownloadPdf extends AsyncTask<String, Integer, File> {
        /**
         * Created in onPreExecute, updated by onProgressUpdate, dismissed in onPostExecute or by
         * onDestroy.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AmplifiedActivity.this);
            progressDialog.setMessage("We are Setting up the Amplified Bible for you... \nThis only happens on first time use. \nGod bless you.");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so Back cannot close the dialog while the download runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... strings) {
            String pdfUrl = strings[0];
            String fileName = strings[1];
            File pdfFile = new File(getFilesDir(), fileName);
            // Same directory and name as pdfFile plus a ".part" suffix, so the final rename stays
            // within getFilesDir().
            File partFile = new File(getFilesDir(), fileName + ".part");

            HttpURLConnection connection = null;
            try {
                URL url = new URL(pdfUrl);
                connection = (HttpURLConnection) url.openConnection();

                // Any other status skips the download and falls through to return null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Returns -1 when the server sends no length or the length does not fit an
                    // int.
                    int fileLength = connection.getContentLength();

                    // Writes into getFilesDir() under a ".part" name, renamed to the file that
                    // pdfFile names once complete; both streams are closed on every path.
                    try (InputStream input = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream output = openFileOutput(partFile.getName(), MODE_PRIVATE)) {

                        // MODE_PRIVATE above replaces any leftover ".part" file from an earlier
                        // attempt, so each download starts from byte zero; data is then read 1024
                        // bytes at a time until read returns -1.
                        byte[] data = new byte[1024];
                        long total = 0;
                        int count;

                        while ((count = input.read(data)) != -1) {
                            total += count;
                            output.write(data, 0, count);

                            // Example: 512000 of 1024000 bytes gives 50. Not reported with no
                            // Content-Length.
                            if (fileLength > 0) {
                                // Using 100.0 keeps the arithmetic in double, and the cast
                                // truncates, so 99.9 shows as 99.
                                int progress = (int) (total * 100.0 / fileLength);
                                publishProgress(progress);
                            }
                        }
                    }
                    // Runs after the try-with-resources block has closed the output stream, so
                    // every written byte is in the file before it takes the final name.
                    partFile.renameTo(pdfFile);

                    return pdfFile;
                }
            } catch (IOException e) {
                // Connection, read and write failures land here and end in return null; pdfFile
                // was never renamed into place, so the next launch downloads again.
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    // Runs on success and failure alike, after the return value is chosen.
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value is used, since each publishProgress call passes a single
            // percentage.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Dismissed before opening, whether the download succeeded or not.
            progressDialog.dismiss();

            // A null result means a non-200 response or an IOException; it is only logged, and the
            // user sees no more than the dialog closing.
            if (file != null) {
                // Use the simpler method
                openPdfSimple(file);
            } else {
                Log.e(TAG, "Error Setting up");
            }
        }
    }
}
