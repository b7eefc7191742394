package ai.chatbot.appstudio.photo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ai.chatbot.appstudio.R;

/**
 * Plays the generated video given as the "videoUri" extra in a loop, shows its "prompt", and saves
 * or shares it like ImageResultActivity does an image.
 */
public class VideoResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_result);

        Uri videoUri = Uri.parse(getIntent().getStringExtra("videoUri"));
        ((TextView) findViewById(R.id.tvPrompt)).setText(getIntent().getStringExtra("prompt"));
        VideoView player = findViewById(R.id.playerView);
        player.setOnPreparedListener(mp -> mp.setLooping(true));
        player.setVideoURI(videoUri);
        player.start();
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnSave).setOnClickListener(v -> ImageResultActivity.save(this, videoUri, Environment.DIRECTORY_MOVIES));
        findViewById(R.id.btnShare).setOnClickListener(v -> ImageResultActivity.share(this, videoUri, "video/mp4"));
    }
}
