/*
 * Loading screen for video generation, started by makeImageToVideoRequest and finished through
 * current by that request's onPostExecute. It spins an image and counts down 25 seconds before
 * switching to a wait message.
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

public class LoadingActivity2 extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView countdownText;
    private CountDownTimer countDownTimer;

    /** The loading screen now showing; the request task that opened it closes it when it ends. */
    static LoadingActivity2 current;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout loads so the request task can find and close this screen as soon
        // as it exists.
        current = this;
        setContentView(R.layout.activity_loading2);

        ImageView rotatingImage = findViewById(R.id.rotating_image);
        progressBar = findViewById(R.id.progressBar);
        countdownText = findViewById(R.id.countdownText);

        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotating_animation);
        rotatingImage.startAnimation(rotate);

        long initialTime = 25000;

        // 1,000 ms ticks over 25,000 ms. Integer division means 24,600 ms left shows as 24
        // seconds. onFinish only changes the text, so the screen stays open until the task
        // finishes it.
        countDownTimer = new CountDownTimer(initialTime, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownText.setText("Time remaining: " + millisUntilFinished / 1000 + " seconds");
            }

            public void onFinish() {
                countdownText.setText("Oops! we're still working on your video. \nPlease wait a bit longer");

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so it stops updating the view after the activity is gone.
        countDownTimer.cancel();
        // A newer instance may have replaced current already, so only this instance's own entry is
        // cleared.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
