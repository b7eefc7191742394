/*
 * Shows the Good News Bible PDF from the app's private files directory, downloading it from
 * BOOKS_URL the first time. onCreate opens an existing file directly through openPdf, or else
 * starts DownloadPdf. That task streams the file into a ".part" file, renames it and hands the
 * result to the same openPdf on the UI thread. The download shows its percentage in a dialog that
 * cannot be dismissed, and downloadTask is kept so onDestroy can cancel it.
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

public class GoodnewsActivity extends AppCompatActivity {

    private static final String TAG = "GoodnewsActivity";
    private PdfRendererView pdfView;
    /**
     * Stays null when the file was already present, which is what onDestroy checks before
     * cancelling.
     */
    private DownloadPdf downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodnews);

        pdfView = findViewById(R.id.goodnews);

        // BOOKS_URL is joined directly with the file name, with no separator added, and the same
        // name is used for the local copy.
        String pdfUrl = ai.chatbot.appstudio.BuildConfig.BOOKS_URL + "Bible_GNB.pdf";
        String fileName = "Bible_GNB.pdf";

        File pdfFile = new File(getFilesDir(), fileName);

        // Only existence is checked; the download writes under a ".part" name and renames the file
        // only once complete, so a failed or interrupted download leaves none here.
        if (pdfFile.exists()) {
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
     * Tries initWithUri first; only if that throws does it look up, by reflection, a public
     * initWithFile taking File and Object and call it with a null second argument. A second
     * failure is only logged.
     */
    private void openPdf(File file) {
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
                // caught below.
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
            // A task cancelled this way does not call onPostExecute, so openPdf is not reached
            // after the screen is gone.
            downloadTask.cancel(true);
            downloadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so it reaches getFilesDir, openFileOutput and openPdf of the
     * activity; only doInBackground runs off the UI thread.
     */
    class DownloadPdf extends AsyncTask<String, Integer, File> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(GoodnewsActivity.this);
            progressDialog.setMessage("We are Setting up Good News Bible for you... \nThis only happens on first time use. \nGod bless you.");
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
            // Same directory and name as pdfFile plus a ".part" suffix, so the final rename stays
            // within getFilesDir().
            File partFile = new File(getFilesDir(), fileName + ".part");

            HttpURLConnection connection = null;
            try {
                URL url = new URL(pdfUrl);
                connection = (HttpURLConnection) url.openConnection();

                // Any other status skips the download and falls through to return null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // -1 when the length is unknown; no progress is reported then.
                    int fileLength = connection.getContentLength();

                    // Written under a ".part" name and renamed once complete; both streams are
                    // closed on every path.
                    try (InputStream input = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream output = openFileOutput(partFile.getName(), MODE_PRIVATE)) {

                        // MODE_PRIVATE above replaces any leftover ".part" file, so each attempt
                        // starts from byte zero; data is read 1024 bytes at a time until read
                        // returns -1.
                        byte[] data = new byte[1024];
                        long total = 0;
                        int count;

                        while ((count = input.read(data)) != -1) {
                            total += count;
                            output.write(data, 0, count);

                            if (fileLength > 0) {
                                // For 300000 of 1200000 bytes this gives 25; the cast truncates,
                                // so 99.9 shows as 99.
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
                // Connection, read and write failures end in return null; pdfFile was never
                // renamed into place, so the next launch downloads again.
                e.printStackTrace();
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

            // A null result means a non-200 response or an IOException; it is only logged after
            // the dialog closes.
            if (file != null) {
                openPdf(file);
            } else {
                Log.e(TAG, "Error Setting up");
            }
        }
    }
}
