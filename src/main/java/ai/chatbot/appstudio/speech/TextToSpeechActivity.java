/*
 * Shows a menu screen whose four buttons each open a different Bible screen. onCreate inflates the
 * layout first, then setupButton finds each button by id and attaches a click listener that starts
 * the activity class paired with it.
 */
package ai.chatbot.appstudio.speech;

import ai.chatbot.appstudio.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class TextToSpeechActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_speech);

        // The layout must already be set here, since setupButton looks buttons up by id within it.
        setupButton(R.id.bible, BibleActivity.class);
        setupButton(R.id.kjv, KjvActivity.class);
        setupButton(R.id.goodnews, GoodnewsActivity.class);
        setupButton(R.id.amplified, AmplifiedActivity.class);
    }

    private void setupButton(int buttonId, final Class<?> activityClass) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activityClass is captured from the final parameter, so each listener starts only
                // its own screen.
                startActivity(new Intent(TextToSpeechActivity.this, activityClass));
            }
        });
    }
}
