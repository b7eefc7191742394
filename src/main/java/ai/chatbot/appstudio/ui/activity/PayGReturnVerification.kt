/*
 * Verifies a returned payment by suspending on verifyPayment, then closes the progress dialog. On
 * success it opens the authorization code dialog with the current hasUnlimitedImages value. On
 * failure it opens the dialog with false and shows a long toast asking the user to enter the code
 * manually.
 */
package ai.chatbot.appstudio.ui.activity

import ai.chatbot.appstudio.ui.startchat.StartChatViewModel

import android.app.ProgressDialog
import android.widget.Toast

suspend fun verifyPayGReturn(
    viewModel: StartChatViewModel,
    paymentId: String,
    progressDialog: ProgressDialog,
    activity: MainActivity
) {
    val success = viewModel.verifyPayment(paymentId)
    progressDialog.dismiss()
    if (success) {
        val isUnlocked = activity.startChatViewModel.hasUnlimitedImages.value
        activity.showAuthorizationCodeDialog(isUnlocked)
    } else {
        activity.showAuthorizationCodeDialog(false)
        Toast.makeText(
            activity,
            "Please enter the authorization code manually",
            Toast.LENGTH_LONG
        ).show()
    }
}
