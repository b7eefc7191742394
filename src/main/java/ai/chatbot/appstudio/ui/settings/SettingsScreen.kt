/*
 * Builds the settings screen as one column of rows: an upgrade prompt for users without Pro, the
 * app version, restore purchase, a dark-theme switch, language, privacy policy, about us and
 * contact. Two dialogs are drawn after the column. All screen state lives in remembered Compose
 * variables, so changing a flag recomposes the screen and shows or hides a dialog or fires a
 * toast. A restore goes from purchaseHelper's callback into settingsViewModel.saveProStatus, and
 * the boolean it reports picks the success or error toast. Tapping the version row seven times
 * opens a code dialog that is checked by preferenceRepository.verifyDeveloperCode, and a match
 * saves Pro status through the same view model.
 */
package ai.chatbot.appstudio.ui.settings

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.click
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.common.components.IosSwitch
import ai.chatbot.appstudio.common.components.UpgradeButton
import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.yagmurerdogan.toasticlib.Toastic

/**
 * darkMode is taken as the caller's MutableState, not a plain value, so the switch below writes
 * straight into state the caller owns. Navigation goes two ways: through the navigateToLanguages
 * and navigateToUpgrade callbacks, and through navController with fixed route strings.
 * settingsViewModel defaults to a Hilt-provided instance, which callers can replace with their
 * own.
 */
@Composable
fun SettingsScreen(darkMode: MutableState<Boolean>,
                   navigateToLanguages: () -> Unit,
                   navController: NavHostController,
                   navigateToUpgrade: () -> Unit,
                   settingsViewModel: SettingsViewModel = hiltViewModel(),
                   purchaseHelper: PurchaseHelper,
                   preferenceRepository: PreferenceRepository
) {
    // Local variables for UI
    var showContactUsDialog by remember { mutableStateOf(false) }
    // Subject and details hold the contact dialog's text. Every path that closes that dialog
    // resets both to empty, so it opens blank the next time.
    var subject by remember { mutableStateOf("") }
    var details by remember { mutableStateOf("") }
    // The context is used for the package lookup, for resource strings and for both kinds of toast
    // below.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Developer option variables
    var versionTapCount by remember { mutableStateOf(0) }
    // showCodeDialog is set only by the seventh version tap and cleared by dismiss, Cancel or a
    // matching code.
    var showCodeDialog by remember { mutableStateOf(false) }
    // enteredCode is cleared when the dialog is dismissed or cancelled.
    var enteredCode by remember { mutableStateOf("") }
    // Developer message toast state
    var showDeveloperMessage by remember { mutableStateOf(false) }
    // developerMessage holds the text for the plain Android toast, and it is also the key of the
    // LaunchedEffect that shows that toast.
    var developerMessage by remember { mutableStateOf("") }

    // Get app version
    val version = try {
        // If the package lookup throws any exception, the version falls back to the fixed string
        // "1.0.0" instead of failing the whole screen.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    } catch (e: Exception) {
        "1.0.0"
    }

    // Toast variables
    var showSuccessToast by remember { mutableStateOf(false) }
    // These two flags queue the restore-result toasts. The restore callback and the developer-code
    // path also read them, so that a second toast is not queued while one is pending.
    var showErrorToast by remember { mutableStateOf(false) }

    // Show toasts with resource strings
    if (showSuccessToast) {
        // The toast is shown during composition, and the flag is then set back to false in the
        // same pass. Each write of true therefore gives one toast, and the next recomposition
        // skips this branch.
        val message = context.resources.getString(R.string.welcome_to_pro_version)
        Toastic.toastic(
            context, message,
            1,
            1, null, true
        ).show()
        // Without this reset, every later recomposition of the screen would show the toast again.
        showSuccessToast = false
    }

    // This branch mirrors the success branch. It differs only in the message string and the fourth
    // Toastic argument, and it is reset the same way.
    if (showErrorToast) {
        val message = context.resources.getString(R.string.pro_version_not_purchased)
        Toastic.toastic(
            context, message,
            1,
            3, null, true
        ).show()
        showErrorToast = false
    }

    // The Unit key runs this block once when SettingsScreen enters composition, not on each
    // recomposition. It runs again if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        // Pro status and the current language are requested here. The column reads isProVersion
        // and currentLanguage, which these calls feed.
        settingsViewModel.getProVersion()
        settingsViewModel.getCurrentLanguage()
    }

    // collectAsState subscribes to currentLanguage and recomposes the screen with each new value.
    // Until getCurrentLanguage produces one, the flow's current value is shown.
    val currentLanguage = settingsViewModel.currentLanguage.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        AppBar(
            onBackClick = { },
            title = stringResource(R.string.settings),
            color = green
        )

        // The upgrade button is composed only while isProVersion's current value is false.
        if (!settingsViewModel.isProVersion.value) {
            UpgradeButton(navigateToUpgrade = { navigateToUpgrade() })
        }

        // Version display with 7-tap developer option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .click {
                    // The counter is remembered, so it survives recomposition but starts at 0 each
                    // time the screen enters composition. Taps 1 to 6 only increment it. The 7th
                    // tap resets it to 0 and opens the code dialog, so taps 8 to 14 are needed to
                    // open it again. Nothing resets the count over time, so taps spread over a
                    // long period still add up.
                    versionTapCount++
                    if (versionTapCount >= 7) {
                        versionTapCount = 0
                        showCodeDialog = true
                    }
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The "Version:" label is a literal, not a string resource, so it is not translated
            // with the other labels.
            Text(
                text = "Version: $version", color = MaterialTheme.colors.primaryVariant.copy(alpha = 1f),
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W400,
                    fontFamily = urbanist
                )
            )
        }


        // This is a section header: a label followed by a 1dp divider in the theme's secondary
        // color.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 25.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.purchase),
                color = MaterialTheme.colors.onSurface,
                style = TextStyle(
                    fontSize = 14.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            Spacer(modifier = Modifier.width(10.dp))
            Divider(
                color = MaterialTheme.colors.secondary,
                thickness = 1.dp,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .click {
                    // Restore is asynchronous. purchaseHelper hands its purchases to
                    // saveProStatus, which calls back with a boolean, read here as it, telling
                    // whether Pro status was granted.
                    purchaseHelper.restorePurchase(callback = { purchases ->
                        settingsViewModel.saveProStatus(purchases) {
                            // If either toast flag is already true, the result is dropped, so a
                            // quick second restore cannot queue a second toast on top of the
                            // pending one.
                            if (!showSuccessToast&&!showErrorToast){
                                // true queues the welcome-to-Pro toast; false queues the
                                // not-purchased toast.
                                if (it) {
                                    showSuccessToast = true
                                } else {
                                    showErrorToast = true
                                }
                            }
                        }
                    })
                }, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.buy),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(27.dp, 27.dp),
                tint = MaterialTheme.colors.surface
            )
            Spacer(modifier = Modifier.width(20.dp))
            // weight(1f) gives the label all width left over after the fixed-size icons and
            // spacers, which pushes the chevron to the row's end.
            Text(
                text = stringResource(R.string.restore_purchase),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            Spacer(modifier = Modifier.width(15.dp))
            Icon(
                painter = painterResource(R.drawable.right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(30.dp),
                tint = MaterialTheme.colors.surface
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.dark_theme),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(27.dp, 27.dp),
                tint = MaterialTheme.colors.surface
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(R.string.dark_theme),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            // The switch gets the caller's MutableState itself, so toggling it changes darkMode
            // for everything that reads it. This screen does not store the choice anywhere.
            IosSwitch(darkMode)
        }

        // Unlike the About rows, the language row navigates through a callback instead of calling
        // navController directly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .click { navigateToLanguages() }, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.earth),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(27.dp, 27.dp),
                tint = MaterialTheme.colors.surface
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(R.string.language),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            // This shows the collected language string between the label and the chevron, and it
            // updates whenever currentLanguage emits.
            Text(text = currentLanguage.value, color = MaterialTheme.colors.surface, fontFamily = urbanist)
            Icon(
                painter = painterResource(R.drawable.right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(30.dp),
                tint = MaterialTheme.colors.surface
            )
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 25.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.about),
                color = MaterialTheme.colors.onSurface,
                style = TextStyle(
                    fontSize = 14.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            Spacer(modifier = Modifier.width(10.dp))
            Divider(
                color = MaterialTheme.colors.secondary,
                thickness = 1.dp,
            )
        }

        // The route string must match a destination registered on this NavHostController. navigate
        // throws IllegalArgumentException for a route the graph does not contain.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .click { navController.navigate("privacy_policy_screen") }, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.shield_done),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(27.dp, 27.dp),
                tint = MaterialTheme.colors.surface
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(R.string.privacy_policy),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            Spacer(modifier = Modifier.width(15.dp))
            Icon(
                painter = painterResource(R.drawable.right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(30.dp),
                tint = MaterialTheme.colors.surface
            )
        }

        // This row uses the same route rule as privacy policy: "about_us_screen" must exist in the
        // navigation graph.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .click { navController.navigate("about_us_screen") }, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.info_square),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(27.dp, 27.dp),
                tint = MaterialTheme.colors.surface
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(R.string.about_us),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            Spacer(modifier = Modifier.width(15.dp))
            Icon(
                painter = painterResource(R.drawable.right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(30.dp),
                tint = MaterialTheme.colors.surface
            )
        }

        // The row only raises the flag. The dialog itself is composed after the column, further
        // down.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
                .click { showContactUsDialog = true }, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.empty_list),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(27.dp, 27.dp),
                tint = MaterialTheme.colors.surface
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(R.string.contact_us),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.surface,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = urbanist, lineHeight = 25.sp
                )
            )
            Spacer(modifier = Modifier.width(15.dp))
            Icon(
                painter = painterResource(R.drawable.right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(30.dp),
                tint = MaterialTheme.colors.surface
            )
        }
    }

    // Developer verification dialog
    if (showCodeDialog) {
        // This dialog is composed outside the Column. AlertDialog opens in its own window, so
        // where it sits in the tree does not change the column's layout.
        AlertDialog(
            onDismissRequest = {
                showCodeDialog = false
                enteredCode = ""
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        // Show developer message in toast
                        if (preferenceRepository.verifyDeveloperCode(enteredCode)) {
                            // On a matching code, four steps happen in order: the developer
                            // message is set and flagged, Pro status is saved, the welcome toast
                            // is queued unless it is already pending, and the dialog closes. Both
                            // the plain toast and the Toastic toast can appear from one tap.
                            developerMessage =
                                "ðŸŽ‰ Developer mode activated!\n$50 added to your account."
                            showDeveloperMessage = true
                            // Update Pro status through settingsViewModel
                            settingsViewModel.saveProStatus(true)
                            // This guard keeps a pending welcome toast from being queued twice.
                            // The flag is normally cleared again within the same composition pass.
                            if (!showSuccessToast){
                                showSuccessToast=true
                            }
                            showCodeDialog = false
                        } else {
                            // On a mismatch, the dialog stays open with the typed code still in
                            // place, and only the plain toast reports the failure.
                            developerMessage = "âŒ Invalid access key provided"
                            showDeveloperMessage = true
                        }
                    }
                ) { Text(stringResource(R.string.send)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    showCodeDialog = false
                    enteredCode = ""
        }
                ) { Text(stringResource(R.string.cancel)) }
            },
            title = {},
            text = {
                Column {
                    Text(
                        "Enter access code to unlock Pro features:",
                        style = TextStyle(
                            fontSize = 14.sp, fontWeight = FontWeight.W500,
                            fontFamily = urbanist
                        ),
                        color = MaterialTheme.colors.surface,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // PasswordVisualTransformation masks the typed characters. The keyboard's Done
                    // action does nothing here, so the code is checked only through the Send
                    // button.
                    TextField(
                        value = enteredCode,
                        onValueChange = { enteredCode = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = {},
                        placeholder = {},
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { }),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.1f),
                            focusedIndicatorColor = MaterialTheme.colors.primary,
                            unfocusedIndicatorColor = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        "\u2022 This is a special access entry zone ",
                        color = MaterialTheme.colors.primaryVariant.copy(alpha = 0.8f),
                        style = TextStyle(
                            fontSize = 12.sp, fontFamily = urbanist
                        ),
                    )
                }
            },
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onSurface
        )
    }
    // Developer message toast display
    if (showDeveloperMessage) {
        // Keying on developerMessage restarts the effect when the text changes. Because the flag
        // is cleared after the toast, this if-branch leaves composition. Two wrong codes in a row
        // set the same message, but the branch re-enters composition and launches a fresh effect,
        // so the toast still shows each time.
        LaunchedEffect(developerMessage) {
            // Toast.LENGTH_LONG is the platform's long duration. The flag reset after it is what
            // lets the next attempt show a toast again.
            Toast.makeText(context, developerMessage, Toast.LENGTH_LONG).show()
            showDeveloperMessage = false
        }
    }
    // Contact Us Dialog
    if (showContactUsDialog) {
        // Tapping outside, Send and Cancel all run the same steps: hide the dialog and clear
        // subject and details.
        AlertDialog(onDismissRequest = {
            showContactUsDialog = false
            subject = ""
            details = ""
        }, confirmButton = {
            TextButton(
                onClick = {
                    showContactUsDialog = false
                    subject = ""
                    details = ""
                }) { Text(stringResource(R.string.send)) }
        },
            dismissButton = { TextButton(onClick = {
                showContactUsDialog = false
                subject = ""
                details = ""
            }) {
                Text(stringResource(R.string.cancel))
            }
            },
            title = {},
            text = {
                Column {
                    // Text and dialog colors are fixed black on white here rather than taken from
                    // MaterialTheme, so this dialog looks the same whatever darkMode holds.
                    Text(
                        text = stringResource(R.string.feedback),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = urbanist
                        )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The subject field is single-line, so the Enter key cannot add line breaks to
                    // it.
                    OutlinedTextField(
                        value = subject,
                        onValueChange = { subject = it },
                        label = { Text("Subject") },
                        placeholder = {},
                        modifier = Modifier
                            .fillMaxWidth(),
                        textStyle = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontFamily = urbanist
                        ),
                        singleLine = true,
                        shape = MaterialTheme.shapes.small,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            cursorColor = MaterialTheme.colors.primary,
                            focusedBorderColor = MaterialTheme.colors.primary,
                            unfocusedBorderColor = Color.LightGray,
                            focusedLabelColor = MaterialTheme.colors.primary,
                            unfocusedLabelColor = Color.DarkGray
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The details field has a fixed height of 120dp and allows up to 8 lines.
                    // Longer text scrolls inside the field instead of growing the dialog.
                    OutlinedTextField(
                        value = details,
                        onValueChange = { details = it },
                        label = { Text("Details") },
                        placeholder = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp),
                        textStyle = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontFamily = urbanist
                        ),
                        singleLine = false,
                        maxLines = 8,
                        shape = MaterialTheme.shapes.small,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            cursorColor = MaterialTheme.colors.primary,
                            focusedBorderColor = MaterialTheme.colors.primary,
                            unfocusedBorderColor = Color.LightGray,
                            focusedLabelColor = MaterialTheme.colors.primary,
                            unfocusedLabelColor = Color.DarkGray
                        )
                    )
                }
            },
            shape = MaterialTheme.shapes.medium, backgroundColor = Color.White, contentColor = Color.Black
        )
    }
}
