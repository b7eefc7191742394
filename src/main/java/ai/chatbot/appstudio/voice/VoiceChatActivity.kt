/*
 * Tapping the mic checks RECORD_AUDIO; if the permission is missing, it is requested and listening
 * starts only when granted. The activity is its own RecognitionListener. onResults and onError
 * hide the listening view. onResults also takes the top hypothesis, streams the chat answer into
 * resultView and speaks it once the stream ends. The recognizer and text-to-speech engine are
 * created in onCreate and released in onDestroy.
 */
package ai.chatbot.appstudio.voice

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.data.model.MessageTurn
import ai.chatbot.appstudio.data.model.TextCompletionsParam
import ai.chatbot.appstudio.domain.use_case.message.TextCompletionsWithStreamUseCase
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Voice chat: the mic gives a spoken question, the chat API streams the answer into the text view
 * and the full answer is then read aloud.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class VoiceChatActivity : Hilt_VoiceChatActivity(), RecognitionListener {

    /**
     * Hilt fills this during super.onCreate, so it is ready before any click or recognition
     * callback can run.
     */
    @Inject
    lateinit var textCompletionsWithStreamUseCase: TextCompletionsWithStreamUseCase

    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var textToSpeech: TextToSpeech
    private lateinit var resultView: TextView
    private lateinit var listeningView: View

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startListening()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_chat)
        resultView = findViewById(R.id.result)!!
        listeningView = findViewById(R.id.listeningAnimationView)!!
        // The init status is ignored.
        textToSpeech = TextToSpeech(this) {}
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speechRecognizer.setRecognitionListener(this)
        findViewById<View>(R.id.backButton)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.micView)!!.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startListening()
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    private fun startListening() {
        // Stops any answer still being read aloud so it does not play over the new recording.
        textToSpeech.stop()
        listeningView.visibility = View.VISIBLE
        speechRecognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        )
    }

    override fun onResults(results: Bundle?) {
        listeningView.visibility = View.GONE
        // The recognizer orders hypotheses by confidence, so the first is taken. A null bundle or
        // empty list returns without sending a request.
        val question = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
        val answer = StringBuilder()
        // Cleared before streaming so the new answer does not follow the previous one.
        resultView.text = ""
        lifecycleScope.launch {
            // On a stream failure, the network error text is emitted into the same flow, so it is
            // appended after any chunks already shown and is spoken too. For example, chunks "Hel"
            // and "lo" followed by a failure give "Hello" plus the error text.
            textCompletionsWithStreamUseCase(this, TextCompletionsParam(listOf(MessageTurn("user", question))))
                .catch { emit(getString(R.string.network_error)) }
                .collect {
                    answer.append(it)
                    // The whole text accumulated so far is reassigned on each chunk, so the view
                    // always shows the full answer.
                    resultView.text = answer
                }
            // Runs only after collect completes. QUEUE_FLUSH drops anything still queued, and
            // "answer" is the utterance id.
            textToSpeech.speak(answer, TextToSpeech.QUEUE_FLUSH, null, "answer")
        }
    }

    /**
     * Any error code only hides the listening view; no message is shown.
     */
    override fun onError(error: Int) {
        listeningView.visibility = View.GONE
    }

    /**
     * Required by RecognitionListener; nothing here reacts to these events.
     */
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}

    /**
     * Both engines are released before super.onDestroy.
     */
    override fun onDestroy() {
        speechRecognizer.destroy()
        textToSpeech.shutdown()
        super.onDestroy()
    }
}
