/*
 * Displays the image whose Uri string arrives in the intent, and wires back, save and share
 * buttons. save and share are static and take the Activity, folder and MIME type as arguments.
 * Each step that can fail reports the exception message in a long toast, and the screen stays
 * open.
 */
package ai.chatbot.appstudio.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ai.chatbot.appstudio.R;

/**
 * Shows the generated image given as the "imageUri" extra, with save and share; the helpers are
 * shared with VideoResultActivity.
 */
public class ImageResultActivity extends AppCompatActivity {

    /**
     * FileProvider.getUriForFile throws unless this matches a provider authority declared for the
     * app; share then shows the error toast.
     */
    static final String AUTHORITY = "ai.chatbot.appstudio.provider";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups find nothing.
        setContentView(R.layout.activity_image_result);

        // The same Uri is reused by the save and share listeners below.
        Uri imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        // If the stream cannot be decoded, decodeStream returns null and the view is left empty
        // without a toast.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            ((ImageView) findViewById(R.id.ivResult)).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Toast.makeText(this, "Could not open: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // The buttons are wired even when loading failed, so save and share can still report their
        // own errors.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnSave).setOnClickListener(v -> save(this, imageUri, Environment.DIRECTORY_PICTURES));
        findViewById(R.id.btnShare).setOnClickListener(v -> share(this, imageUri, "image/png"));
    }

    /** Copies the result into the app's own folder of that kind (Pictures, Movies) and says where. */
    static void save(Activity activity, Uri uri, String folder) {
        File dir = activity.getExternalFilesDir(folder);
        // Without external storage, getExternalFilesDir gives null and the app's internal files
        // dir is used. The file keeps the Uri's last path segment as its name, and
        // FileOutputStream overwrites an existing file of that name.
        File target = new File(dir != null ? dir : activity.getFilesDir(), uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream, writing only the n
            // bytes actually read.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Both streams close when the try block exits, whether or not it succeeds.
            Toast.makeText(activity, "Saved to " + target.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** Offers the result file to other apps through the app's FileProvider. */
    static void share(Activity activity, Uri uri, String type) {
        try {
            // The Uri's path is turned back into a File so the provider can issue a content Uri
            // for it.
            Uri shared = FileProvider.getUriForFile(activity, AUTHORITY, new File(uri.getPath()));
            // The read grant lets the chosen app open the content Uri without its own storage
            // permission.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType(type)
                    .putExtra(Intent.EXTRA_STREAM, shared)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
        } catch (Exception e) {
            Toast.makeText(activity, "Could not share: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
