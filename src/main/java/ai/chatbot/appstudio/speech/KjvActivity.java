package ai.chatbot.appstudio.speech;

import ai.chatbot.appstudio.R;

import android.app.ProgressDialog;
import android.content.Context;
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

public class KjvActivity extends AppCompatActivity {

    private static final String TAG = "KjvActivity";
    private PdfRendererView pdfView;
    private DownloadPdf downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kjv);

        pdfView = findViewById(R.id.kjvvieww);

        // PDF URL and file name
        String pdfUrl = ai.chatbot.appstudio.BuildConfig.FILES_URL + "Bible_KJV.pdf";
        String fileName = "Bible_KJV.pdf";
        // The file is in app-private storage, and its presence alone decides whether to download;
        // the task renames it into place only once complete. The same name is passed to the task
        // so both sides resolve the same path.
        File pdfFile = new File(getFilesDir(), fileName);

        // Check if the file exists locally
        if (pdfFile.exists()) {
            Log.d(TAG, "File exists, opening...");
            openPdf(pdfFile);
        } else {
            Log.d(TAG, "File doesn't exist, downloading...");
            downloadTask = new DownloadPdf();
            downloadTask.execute(pdfUrl, fileName);
        }
    }

    /**
     * Tries initWithUri first. If that throws, it looks up initWithFile(File, Object) by
     * reflection and passes null as the second argument. If both fail, the error is only logged
     * and the view stays empty.
     */
    private void openPdf(File file) {
        try {
            // Create a Uri from the file
            Uri fileUri = Uri.fromFile(file);
            // Initialize the PDF renderer view with the Uri only
            pdfView.initWithUri(fileUri);
            Log.d(TAG, "PDF loaded successfully using initWithUri()");
        } catch (Exception e) {
            Log.e(TAG, "Error loading PDF with Uri: " + e.getMessage(), e);

            // If that fails, try using the file directly with a null CacheStrategy
            try {
                // Get the initWithFile method of the PdfRendererView class
                java.lang.reflect.Method initMethod = pdfView.getClass().getMethod("initWithFile", File.class, Object.class);
                // Invoke with null as the second parameter (CacheStrategy)
                initMethod.invoke(pdfView, file, null);
                Log.d(TAG, "PDF loaded using initWithFile() with null CacheStrategy");
            } catch (Exception ex) {
                Log.e(TAG, "All methods failed: " + ex.getMessage());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            downloadTask.cancel(true);
            downloadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * AsyncTask to download the PDF file in the background
     */
    class DownloadPdf extends AsyncTask<String, Integer, File> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute (or in onDestroy when the screen
         * closes first), all on the main thread.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(KjvActivity.this);
            progressDialog.setMessage(
                    "We are Setting up KJV Bible for you... \n" +
                            "This only happens on first time use. \n" +
                            "God bless you.");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cannot be cancelled, so the user waits until the download ends either way.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... strings) {
            // Expects exactly two arguments: the URL, then a file name relative to getFilesDir().
            String fileUrl = strings[0];
            String fileName = strings[1];
            File file = new File(getFilesDir(), fileName);
            File partFile = new File(getFilesDir(), fileName + ".part");

            HttpURLConnection connection = null;
            try {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();

                // Any status other than 200 falls through to return null, which onPostExecute logs
                // as a failure.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    int lengthOfFile = connection.getContentLength();

                    // Download the file
                    // openFileOutput writes into getFilesDir() under a ".part" name, renamed to
                    // the File built above once complete; both streams are closed on every path.
                    try (InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream outputStream = openFileOutput(partFile.getName(), Context.MODE_PRIVATE)) {

                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        int total = 0;

                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                            total += bytesRead;

                            // Update progress, when the length is known
                            if (lengthOfFile > 0) {
                                int progress = (int) (total * 100.0 / lengthOfFile);
                                // Percent of the reported length read so far; e.g. 512000 of
                                // 2048000 bytes gives 25.
                                publishProgress(progress);
                            }
                        }
                    }
                    partFile.renameTo(file);
                    return file;
                }
            } catch (IOException e) {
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
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            progressDialog.dismiss();

            // null means a non-200 response or an IOException during the download.
            if (file != null) {
                // Open the downloaded PDF file
                openPdf(file);
            } else {
                Log.e(TAG, "Error Setting up");
            }
        }
    }
}
