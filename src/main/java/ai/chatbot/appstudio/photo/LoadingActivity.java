/*
 * Shows a spinning image and a 25-second countdown, then a still-working message about an image.
 * It records itself in the static current field so other code can finish it.
 */
package ai.chatbot.appstudio.photo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ai.chatbot.appstudio.R;

public class LoadingActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView countdownText;
    private CountDownTimer countDownTimer;

    /** The loading screen now showing; the request task that opened it closes it when it ends. */
    static LoadingActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(R.layout.activity_loading);

        ImageView rotatingImage = findViewById(R.id.rotating_image);
        progressBar = findViewById(R.id.progressBar);
        countdownText = findViewById(R.id.countdownText);

        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotating_animation);
        rotatingImage.startAnimation(rotate);

        // 25,000 ms counted down in 1,000 ms steps. The seconds shown are integer-divided, so
        // 24,600 ms left reads as 24. At zero the text turns into a wait message while the screen
        // stays open.
        long initialTime = 25000;

        countDownTimer = new CountDownTimer(initialTime, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownText.setText("Time remaining: " + millisUntilFinished / 1000 + " seconds");
            }

            public void onFinish() {
                countdownText.setText("Oops! we're still working on your image. \nPlease wait a bit longer");

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no later tick writes into a destroyed view.
        countDownTimer.cancel();
        // Clears the field only when it still points here, since a newer screen may already have
        // replaced it.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
