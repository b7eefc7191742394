/*
 * Shows the NIV Bible PDF from the app's private files directory, downloading it from BOOKS_URL
 * when the file is missing or empty. onCreate chooses between openPdf and a DownloadPdf task. That
 * task writes to a ".part" file with timeouts, compares the byte count against Content-Length,
 * renames the file into place and passes it back to openPdf on the UI thread. openPdf validates
 * the file, then tries four viewer entry points in order and stops at the first that does not
 * throw, showing a Toast when none works. downloadTask lets onDestroy cancel a download that is
 * still running.
 */
package ai.chatbot.appstudio.speech;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rajat.pdfviewer.PdfRendererView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ai.chatbot.appstudio.R;

public class BibleActivity extends AppCompatActivity {

    private static final String TAG = "BibleActivity";
    /**
     * Set in onCreate before any openPdf call.
     */
    private PdfRendererView pdfView;
    /**
     * Stays null when a usable file was already present, which is what onDestroy checks.
     */
    private DownloadPdf downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible);

        pdfView = findViewById(R.id.bibleview);

        // BOOKS_URL is joined directly with the file name, with no separator added, and the same
        // name is used for the local copy.
        String pdfUrl = ai.chatbot.appstudio.BuildConfig.BOOKS_URL + "Bible_NIV.pdf";
        String fileName = "Bible_NIV.pdf";

        File pdfFile = new File(getFilesDir(), fileName);

        // A zero-length file is downloaded again, as openPdf would reject it.
        if (pdfFile.exists() && pdfFile.length() > 0) {
            Log.d(TAG, "File exists, opening...");
            openPdf(pdfFile);
        } else {
            Log.d(TAG, "File doesn't exist, downloading...");
            downloadTask = new DownloadPdf();
            // The URL and file name arrive in doInBackground as strings[0] and strings[1];
            // onCreate returns at once while the worker thread downloads.
            downloadTask.execute(pdfUrl, fileName);
        }
    }

    /**
     * Serves both the file found at startup and a freshly downloaded one. Null, missing and
     * zero-length files are rejected with a Toast before the viewer is touched, so callers need no
     * check of their own.
     */
    private void openPdf(File file) {
        if (file == null || !file.exists()) {
            Log.e(TAG, "File is null or doesn't exist");
            Toast.makeText(this, "Bible file not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // Check file size
        long fileSize = file.length();
        Log.d(TAG, "File size: " + fileSize + " bytes");

        if (fileSize == 0) {
            Log.e(TAG, "File is empty");
            Toast.makeText(this, "Bible file is empty. Please download again.", Toast.LENGTH_LONG).show();
            return;
        }

        // Each attempt returns on success, so later ones run only after earlier ones throw, and
        // every failure is logged at warning level.
        try {
            Log.d(TAG, "Attempting to load PDF...");

            // Try method 1: Use initWithUri
            try {
                Uri fileUri = Uri.fromFile(file);
                Log.d(TAG, "Loading with Uri: " + fileUri.toString());
                // Success here means only that the call returned without throwing.
                pdfView.initWithUri(fileUri);
                Log.d(TAG, "PDF loaded successfully using initWithUri()");
                return;
            } catch (Exception e) {
                Log.w(TAG, "Method 1 (Uri) failed: " + e.getMessage());
            }

            // Try method 2: Use initWithFile without CacheStrategy
            try {
                // Looks up a public one-argument initWithFile(File); if there is no such overload,
                // NoSuchMethodException is caught just below.
                pdfView.getClass().getMethod("initWithFile", File.class)
                        .invoke(pdfView, file);
                Log.d(TAG, "PDF loaded successfully using initWithFile()");
                return;
            } catch (Exception e2) {
                Log.w(TAG, "Method 2 (File) failed: " + e2.getMessage());
            }

            // Try method 3: Use initWithFile with null CacheStrategy
            try {
                // Class.forName throws ClassNotFoundException when the viewer has no such type,
                // which moves on to the stream attempt. The second argument is null, so no cache
                // strategy is chosen.
                Class<?> cacheStrategyClass = Class.forName("com.rajat.pdfviewer.util.CacheStrategy");
                pdfView.getClass().getMethod("initWithFile", File.class, cacheStrategyClass)
                        .invoke(pdfView, file, null);
                Log.d(TAG, "PDF loaded using initWithFile() with null CacheStrategy");
                return;
            } catch (Exception e3) {
                Log.w(TAG, "Method 3 (File with CacheStrategy) failed: " + e3.getMessage());
            }

            // Try method 4: Direct stream reading
            try {
                // Opened only for this attempt; if initWithStream cannot be found or throws, the
                // catch below leads to the final Toast.
                InputStream inputStream = new FileInputStream(file);
                pdfView.getClass().getMethod("initWithStream", InputStream.class)
                        .invoke(pdfView, inputStream);
                Log.d(TAG, "PDF loaded successfully using initWithStream()");
                return;
            } catch (Exception e4) {
                Log.w(TAG, "Method 4 (InputStream) failed: " + e4.getMessage());
            }

            // If all methods fail
            Log.e(TAG, "All PDF loading methods failed");
            // Reached only when all four attempts threw.
            Toast.makeText(this, "Unable to load the Bible. The file might be corrupted.", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            // Only code outside the four inner tries can reach here, since each inner try catches
            // Exception itself.
            Log.e(TAG, "Error loading PDF: " + e.getMessage(), e);
            Toast.makeText(this, "Error loading Bible: " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
            // A task cancelled this way does not call onPostExecute, so openPdf and the Toasts are
            // not reached after the screen is gone.
            downloadTask.cancel(true);
            downloadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Downloads with timeouts under a ".part" name, reports progress only when the length is known,
     * and renames the result into place only if as many bytes arrive as were announced.
     */
    class DownloadPdf extends AsyncTask<String, Integer, File> {
        /**
         * Created in onPreExecute, updated by onProgressUpdate, dismissed in onPostExecute or by
         * onDestroy.
         */
        private ProgressDialog progressDialog;
        /**
         * Holds the Content-Length for the progress and byte-count checks; it is -1 when the
         * length is unknown, which turns both of them off.
         */
        private long totalFileSize = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(BibleActivity.this);
            progressDialog.setMessage("We are Setting up the NIV Bible for you.. \nThis only happens on first time use. \nGod bless you.");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // Not cancelable, so Back cannot close the dialog while the download runs.
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... strings) {
            String pdfUrl = strings[0];
            String fileName = strings[1];
            File pdfFile = new File(getFilesDir(), fileName);

            // Delete any existing file before downloading
            if (pdfFile.exists()) {
                // Any previous copy is removed first, and a new one appears only through the final
                // rename, so a failed download leaves no file and onCreate downloads again next
                // launch.
                pdfFile.delete();
            }

            HttpURLConnection connection = null;
            try {
                URL url = new URL(pdfUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Allows 30 s to connect and 60 s for any single read to block; an expired timeout
                // throws SocketTimeoutException, which is an IOException handled below.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(60000);

                // Other statuses are logged in the else branch and end in return null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    totalFileSize = connection.getContentLength();
                    Log.d(TAG, "Total file size to download: " + totalFileSize + " bytes");

                    File partFile = new File(getFilesDir(), fileName + ".part");
                    // Uses an 8 KB buffer; MODE_PRIVATE below truncates any leftover ".part" file,
                    // so each attempt starts from byte zero.
                    byte[] data = new byte[8192];
                    long total = 0;
                    int count;

                    // Both streams are closed on every path.
                    try (InputStream input = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream output = openFileOutput(partFile.getName(), MODE_PRIVATE)) {
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                            total += count;

                            // Update progress
                            if (totalFileSize > 0) {
                                // For 2048000 of 8192000 bytes this gives 25; the cast truncates,
                                // so 99.9 shows as 99.
                                int progress = (int) (total * 100.0 / totalFileSize);
                                publishProgress(progress);
                            }
                        }
                    }

                    // Verify the downloaded file
                    if (totalFileSize > 0 && total != totalFileSize) {
                        // Example: an expected 8192000 bytes against 8000000 received means the
                        // stream ended early; the partial file is deleted and null returned, so
                        // nothing takes the final name.
                        Log.e(TAG, "Download incomplete. Expected: " + totalFileSize + ", Got: " + total);
                        partFile.delete();
                        return null;
                    }
                    // Reached when the counts match, or when no length was announced, in which
                    // case whatever arrived is accepted.
                    partFile.renameTo(pdfFile);

                    Log.d(TAG, "Download completed successfully. Size: " + pdfFile.length() + " bytes");
                    return pdfFile;
                } else {
                    // getResponseCode returns the status already read above, without a new
                    // request.
                    Log.e(TAG, "HTTP error: " + connection.getResponseCode());
                }
            } catch (IOException e) {
                // Timeouts, connection failures and stream errors end here; any ".part" file left
                // behind is replaced by the next attempt.
                e.printStackTrace();
                Log.e(TAG, "Download error: " + e.getMessage());
            } finally {
                if (connection != null) {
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
            progressDialog.dismiss();

            // Existence and length are checked again, so an empty result also takes the failure
            // path with a Toast rather than openPdf's.
            if (file != null && file.exists() && file.length() > 0) {
                openPdf(file);
            } else {
                Log.e(TAG, "Error Setting up Bible");
                Toast.makeText(BibleActivity.this,
                        "Failed to download Bible. Please check your internet connection and try again.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
