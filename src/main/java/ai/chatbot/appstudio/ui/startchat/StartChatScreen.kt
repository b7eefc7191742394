/*
 * Builds the app's start screen in Compose: a header with the launcher icon and a welcome or Pro
 * title, a description, and a one-column grid of animated buttons that open text chat or the voice
 * chat activity. StartChatScreen keeps its dialog flags, the shared authorization code and the
 * click counters in remembered state. A one-time startup effect applies the stored language and
 * checks the purchase, then after five seconds may open the upgrade screen or raise the offline
 * and update dialogs. Each button is described by a ButtonData and drawn by
 * ResponsiveAnimatedButton, sized from one screen-height breakpoint, while the dialogs' action
 * buttons go through PurchaseCheckOpen.
 */
package ai.chatbot.appstudio.ui.startchat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.common.components.ThereIsUpdateDialog
import ai.chatbot.appstudio.domain.repository.PreferenceRepository
import ai.chatbot.appstudio.ui.activity.isOnline
import ai.chatbot.appstudio.ui.theme.greenShadow
import ai.chatbot.appstudio.ui.upgrade.PayGVerifier
import ai.chatbot.appstudio.ui.upgrade.PurchaseHelper
import ai.chatbot.appstudio.voice.VoiceChatActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a resource GIF at a fixed 150dp square with 20dp rounded corners.
 */
@Composable
fun GifImage(gifResId: Int) {
    // The context is used twice: to reach Coil's app-wide loader and to build the image request
    // below.
    val context = LocalContext.current

    // Derive from the app's shared loader, adding GIF decoding
    val imageLoader = context.imageLoader.newBuilder()
        .components {
            add(GifDecoder.Factory())
        }
        .build()

    // The resource id is the request's data, and the original size is requested so frames are
    // decoded at their full size and only scaled down to the 150dp box when drawn.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(gifResId)
            .size(Size.ORIGINAL) // Keeps original GIF dimensions
            .build(),
        imageLoader = imageLoader
    )

    // A null contentDescription makes accessibility services treat the GIF as decoration.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(150.dp)
            .clip(RoundedCornerShape(20.dp))
    )
}

// Animated button of the start chat screen: a looping Lottie animation above a label,
// on a clickable rounded background whose height is capped lower on small screens.
@Composable
fun ResponsiveAnimatedButton(
    text: String,
    onClick: () -> Unit,
    lottieResId: Int,
    isSmallScreen: Boolean,
    textSize: TextUnit,
    lottieSize: Dp,
    aspectRatio: Float
) {
    // The aspect ratio below derives height from width, and this cap bounds it: a 360dp-wide cell
    // at ratio 3 asks for 120dp, exactly the large-screen cap, while at ratio 3.5 it asks for
    // about 103dp, above the 100dp small-screen cap, so the cap takes effect.
    val maxHeight = if (isSmallScreen) 100.dp else 120.dp

    // Modifier order matters: padding comes before clip, background and clickable, so the green
    // fill and the touch area are inset 4dp from the measured box, and clipping first rounds both
    // the fill and the ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .aspectRatio(aspectRatio)
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(green)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The composition loads asynchronously and is null until ready; LottieAnimation draws
            // nothing meanwhile, then loops forever once it arrives.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(lottieResId)
            )
            // Drawn at 70% of the passed size: 80dp gives 56dp on large screens and 60dp gives
            // 42dp on small ones.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(lottieSize * 0.7f),
                iterations = LottieConstants.IterateForever
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The label uses 90% of the passed size (16sp becomes 14.4sp, 14sp becomes 12.6sp) and
            // ends in an ellipsis after two lines, so long labels stay inside the capped height.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    fontSize = textSize * 0.9f,
                    fontWeight = FontWeight.Bold,
                    fontFamily = urbanist,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Hosts the start screen and all its dialogs. The dialogs are emitted before the main content in
 * the same composition and appear over it whenever their flags are true. A plain new chat calls
 * navigateToChat with two empty strings and null, and onHandlePayGReturn receives the data URI of
 * a VIEW intent that launched the activity.
 */
@Composable
fun StartChatScreen(
    navigateToChat: (String, String, List<String>?) -> Unit,
    navigateToUpgrade: () -> Unit,
    startChatViewModel: StartChatViewModel = hiltViewModel(),
    purchaseHelper: PurchaseHelper,
    preferenceRepository: PreferenceRepository,
    onHandlePayGReturn: (Uri) -> Unit
) {
    // Responsive dimensions based on screen size
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // There is one breakpoint on screen height in dp: a 592dp-tall screen takes every small value
    // below, while a 640dp-tall one takes the large set.
    val isSmallScreen = screenHeight < 600.dp
    val buttonAspectRatio = if (isSmallScreen) 3.5f else 3f
    val buttonTextSize = if (isSmallScreen) 14.sp else 16.sp
    val lottieSize = if (isSmallScreen) 60.dp else 80.dp
    val gridSpacing = if (isSmallScreen) 8.dp else 16.dp
    val titleTextSize = if (isSmallScreen) 28.sp else 40.sp
    val subtitleTextSize = if (isSmallScreen) 22.sp else 28.sp
    val descriptionTextSize = if (isSmallScreen) 14.sp else 16.sp

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one PayGVerifier for as long as this screen stays in composition, so
    // recomposition does not rebuild it.
    val verifier = remember { PayGVerifier(context, preferenceRepository) }

    // This flag is shared by the offline check and the voice chat limit, so both cases show the
    // same dialog below.
    var showDialog by remember { mutableStateOf(false) }
    var showProlimitImageGenerationDialog by remember { mutableStateOf(false) }

    var isPurchased by remember { mutableStateOf(false) }
    var showThereIsUpdateDialog by remember { mutableStateOf(false) }
    var showAuthorizationDialog by remember { mutableStateOf(false) }
    var authorizationCode by remember { mutableStateOf("") }
    // Both counters are read from preferences once, when first composed; later increments live in
    // state and are written back by the effect below.
    var clickCount3 by remember { mutableStateOf(preferenceRepository.getClickCount3()) }
    var clickCount4 by remember { mutableStateOf(preferenceRepository.getClickCount4()) }
    // Runs once, on first composition. The cast requires the composition's context to be an
    // Activity itself; any other context type throws ClassCastException.
    LaunchedEffect(Unit) {
        // Obtain Activity from context
        val activity = context as Activity
        val intent = activity.intent
        // Only a VIEW intent that carries data is forwarded; the null check is what makes the !!
        // below hold.
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            onHandlePayGReturn(intent.data!!)
        }
    }
    // Keyed on both counters, so any change restarts the effect and writes both values back; on
    // first composition it writes back the values just read.
    LaunchedEffect(clickCount3, clickCount4) {
        preferenceRepository.setClickCount3(clickCount3)
        preferenceRepository.setClickCount4(clickCount4)
    }

    // The startup steps run in order: the language code is requested before its state value is
    // read and applied to the context, then the purchase check result feeds setProVersion, and a
    // purchased user is also marked as no longer first-time.
    LaunchedEffect(Unit) {
        startChatViewModel.getCurrentLanguageCode()
        val languageCode = startChatViewModel.currentLanguageCode.value
        changeLanguage(context, languageCode)
        purchaseHelper.checkPurchase { purchased ->
            startChatViewModel.setProVersion(purchased)
            if (purchased) {
                startChatViewModel.setFirstTime(false)
            }
        }
        // These calls refresh the first-time, Pro and update state that the checks below read only
        // after the five-second delay; if the screen leaves composition during the wait, the
        // effect is cancelled and none of the checks run.
        startChatViewModel.getFirstTime()
        startChatViewModel.getProVersion()
        startChatViewModel.isThereUpdate()
        delay(5000) // Wait

        // Opens the upgrade screen only for a non-Pro, first-time, online user with no pending
        // update, clearing first-time before navigating so a later launch skips it. Example: Pro
        // false, first-time true, online, no update opens it; change any one of these and it stays
        // closed.
        if (!startChatViewModel.isProVersion.value && startChatViewModel.isFirstTime.value && isOnline(context) && !startChatViewModel.isThereUpdate.value) {
            startChatViewModel.setFirstTime(false)
            navigateToUpgrade()
        }
        // The offline and update checks are independent, so an offline launch with a pending
        // update sets both flags and both dialogs are drawn.
        if (!isOnline(context)) {
            showDialog = true
        }
        if (startChatViewModel.isThereUpdate.value) {
            showThereIsUpdateDialog = true
        }
    }
    // The update button first tries the store app's market URI; if no activity can handle it, the
    // ActivityNotFoundException branch opens a web listing instead.
    if (showThereIsUpdateDialog) {
        ThereIsUpdateDialog(onDismiss = { showThereIsUpdateDialog = false }, onUpdate = {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.appstudio.ai")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.conversai")
                    )
                )
            }
        })
    }
    // Tapping outside and Dismiss only clear the flag; Upgrade navigates first and then clears it.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                Button(onClick = {
                    navigateToUpgrade()
                    showDialog = false
                }) { Text("Upgrade") }
            },
            dismissButton = {
                Button(onClick = { showDialog = false }) { Text("Dismiss") }
            },
            title = { Text(text = "Warning") },
            text = { Text(text = "You seem offline. Please check your network.") })
    }

    // While the view model reports loading, the confirm slot is left empty and the body shows a
    // spinner in place of the text and code field.
    if (showProlimitImageGenerationDialog) {
        AlertDialog(
            onDismissRequest = { showProlimitImageGenerationDialog = false },
            confirmButton = {
                if (!startChatViewModel.isLoading.value) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Check Pro Status Button
                        Button(
                            onClick = {
                                scope.launch {
                                    // Pro status is refreshed only when online; a tap while
                                    // offline does nothing and shows no message.
                                    if (isOnline(context)) {
                                        startChatViewModel.getProVersion()
                                    }
                                }

                            },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFF4CAF50),
                                contentColor = Color.White
                            )
                        ) { Text("Check Pro Status") }

                        // The Buy More button below passes the code and the dialog flag by value,
                        // so PurchaseCheckOpen cannot close this dialog or clear the code.
                        Spacer(modifier = Modifier.height(8.dp))

                        // Buy More Button
                        Button(
                            onClick = {
                                PurchaseCheckOpen(
                                    scope,
                                    context,
                                    authorizationCode,
                                    preferenceRepository,
                                    startChatViewModel,
                                    showProlimitImageGenerationDialog
                                )

                            },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFF2196F3),
                                contentColor = Color.White
                            )
                        ) { Text("Buy More") }
                    }
                }
            },

            title = {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {

                    Text(
                        text = "Image Limit Reached",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Red
                    )

                    // The close icon shares the title's Box and is aligned to its end, so it
                    // overlaps the title row instead of taking space of its own.
                    Icon(
                        painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                showProlimitImageGenerationDialog = false
                            }
                            .align(Alignment.CenterEnd),
                        tint = Color.Gray
                    )
                }
            },
            text = {
                if (startChatViewModel.isLoading.value) {
                    // Show loading indicator
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = Color.Black)
                    }
                } else {
                    // Show Normal content
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "As a Pro user, you enjoy many premium features. But Due to high AI processing costs, and to maintain high quality bible images,image generation has a usage limit ",
                            fontSize = 14.sp,
                            color = Color.Black
                        )
                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = "Unlock unlimited Bible Image generations for $9.99",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.Black
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = "Already paid? Enter your authorization code below and click 'Activate With Code' Button",
                            fontSize = 14.sp,
                            color = Color.Blue,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.height(8.dp))

                        // Typing here edits the same authorizationCode state as the authorization
                        // dialog, so a code entered in one dialog is already filled in the other.
                        OutlinedTextField(
                            value = authorizationCode,
                            onValueChange = { authorizationCode = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = LocalTextStyle.current.copy(color = Color.Black),
                            placeholder = { Text("Authorization Code") })
                    }
                }
            },
            backgroundColor = Color.White)
    }

    // Tapping outside clears the typed code, but Cancel only hides the dialog, so the code
    // survives a Cancel. Activate forwards through the reordered PurchaseCheckOpen overload.
    if (showAuthorizationDialog) {
        AlertDialog(
            onDismissRequest = {
                showAuthorizationDialog = false
                authorizationCode = ""
            },
            confirmButton = {
                Button(onClick = {
                    PurchaseCheckOpen(
                        scope,
                        preferenceRepository,
                        startChatViewModel,
                        context,
                        authorizationCode,
                        showAuthorizationDialog
                    )

                }) { Text("Activate") }
            },
            dismissButton = {
                TextButton(onClick = { showAuthorizationDialog = false }) { Text("Cancel") }
            },
            title = { Text("Enter Authorization Code") },
            text = {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Please enter the authorization code you received after payment:"
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedTextField(
                        value = authorizationCode,
                        onValueChange = { authorizationCode = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("Authorization Code") }
                    )
                }
            })
    }

    // The outer Box fills the screen with the theme background and 16dp padding; the Column inside
    // scrolls vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // AppBar gets an empty back handler, so its back action has no effect on this screen.
            AppBar(onBackClick = {}, title = stringResource(R.string.app_name), color = green)
            Spacer(Modifier.height(if (isSmallScreen) 8.dp else 16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The launcher mipmap is loaded through Coil's painter, with the resource id as
                // its model.
                Image(
                    painter = rememberAsyncImagePainter(R.mipmap.ic_launcher),
                    contentDescription = "App Icon",
                    modifier = Modifier
                        .size(150.dp)
                        .clip(
                            RoundedCornerShape(
                                20.dp
                            )
                        )
                )
                Spacer(Modifier.height(if (isSmallScreen) 12.dp else 20.dp))
                //Logo and welcome text
                Column(
                    modifier = Modifier.padding(
                        horizontal = 8.dp
                    ), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Non-Pro users see a two-line welcome title with the app name in green; Pro
                    // users see the app name with a rounded Pro badge next to it.
                    if (!startChatViewModel.isProVersion.value) {
                        Text(
                            text = stringResource(R.string.welcome_to),
                            modifier = Modifier.padding(bottom = if (isSmallScreen) 4.dp else 8.dp),
                            color = MaterialTheme.colors.surface,
                            style = TextStyle(
                                fontSize = titleTextSize,
                                fontWeight = FontWeight.W700,
                                fontFamily = urbanist,
                                lineHeight = if (isSmallScreen) 20.sp else 25.sp
                            ),
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(R.string.app_name),
                            color = green,
                            style = TextStyle(
                                fontSize = subtitleTextSize,
                                fontWeight = FontWeight.W700,
                                fontFamily = urbanist,
                                lineHeight = if (isSmallScreen) 20.sp else 25.sp
                            ),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 16.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = stringResource(R.string.app_name),
                                color = MaterialTheme.colors.surface,
                                style = TextStyle(
                                    fontSize = if (isSmallScreen) 22.sp else 28.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = urbanist,
                                    lineHeight = 25.sp
                                ),
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // A 90dp corner radius is larger than half the badge's height, and
                            // corner sizes are clamped to that half, so the badge background is
                            // drawn as a pill.
                            Text(
                                text = stringResource(R.string.pro),
                                color = MaterialTheme.colors.primary,
                                modifier = Modifier
                                    .background(
                                        greenShadow,
                                        RoundedCornerShape(90.dp)
                                    )
                                    .padding(horizontal = 8.dp),
                                style = TextStyle(
                                    fontSize = if (isSmallScreen) 20.sp else 25.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = urbanist,
                                    lineHeight = 25.sp
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(if (isSmallScreen) 12.dp else 20.dp))
                Text(
                    text = stringResource(R.string.welcome_description),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.colors.surface,
                    style = TextStyle(
                        fontSize = descriptionTextSize,
                        fontWeight = FontWeight.W500,
                        fontFamily = urbanist,
                        lineHeight = if (isSmallScreen) 18.sp else 25.sp
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(if (isSmallScreen) 16.dp else 24.dp))

                // The list is rebuilt on each recomposition, and its lambdas read the counters and
                // the Pro flag when clicked, not when the list is built.
                val buttons = listOf(
                    ButtonData(stringResource(R.string.start_chat), R.raw.chatai) {
                        navigateToChat(
                            "",
                            "",
                            null
                        )
                    },
                    ButtonData(stringResource(R.string.start_chat3), R.raw.speechtotext) {
                        // The counter goes up before the check, so, starting from a stored 0, a
                        // non-Pro user gets two voice sessions: taps one and two make it 1 and 2,
                        // and tap three makes it 3 and shows the dialog instead. Pro users are not
                        // limited, but their taps still count and are saved.
                        clickCount3++
                        if (startChatViewModel.isProVersion.value) {
                            context.startActivity(Intent(context, VoiceChatActivity::class.java))

                        } else {
                            if (clickCount3 < 3) {
                                context.startActivity(Intent(context, VoiceChatActivity::class.java))

                            } else {
                                showDialog = true
                            }
                        }

                    },

                    )
                // The grid sits inside a vertically scrolling column, so it needs this fixed
                // height; a lazy grid cannot be measured with unbounded height in the same
                // direction.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (isSmallScreen) 400.dp else 500.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // With one fixed column, horizontal spacing has no visible effect and each
                    // button spans the full width; vertical spacing follows the breakpoint.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(1),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 4.dp),

                        verticalArrangement = Arrangement.spacedBy(gridSpacing),
                        horizontalArrangement = Arrangement.spacedBy(gridSpacing)
                    ) {
                        // Each ButtonData becomes one ResponsiveAnimatedButton that shares the
                        // screen's breakpoint sizes.
                        items(buttons) { buttonData ->
                            ResponsiveAnimatedButton(
                                text = buttonData.text,
                                lottieResId = buttonData.lottieRes,
                                lottieSize = lottieSize,
                                aspectRatio = buttonAspectRatio,
                                isSmallScreen = isSmallScreen,
                                textSize = buttonTextSize,
                                onClick = buttonData.onClick)
                        }
                    }
                }
                Spacer(Modifier.height(if (isSmallScreen) 16.dp else 24.dp))

            }
        }


    }
}

/**
 * Holds one start-screen button: its label, a raw Lottie resource id and a click action; since it
 * holds a lambda, two instances are equal only if they share the same lambda object.
 */
data class ButtonData(val text: String, val lottieRes: Int, val onClick: () -> Unit)

/** No authorization code is issued here, so every code is refused. */
fun PurchaseCheckOpen(
    scope: CoroutineScope,
    context: Context,
    authorizationCode: String,
    preferenceRepository: PreferenceRepository,
    startChatViewModel: StartChatViewModel,
    showDialog: Boolean
) {
    /**
     * The refusal appears as a short toast launched on the given scope; no state changes and any
     * open dialog stays as it was.
     */
    scope.launch {
        Toast.makeText(context, "Invalid or already used authorization code", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Takes the same arguments in a different order, so callers can pass the repository and view model
 * before the context; it forwards to the overload above and behaves the same.
 */
fun PurchaseCheckOpen(
    scope: CoroutineScope,
    preferenceRepository: PreferenceRepository,
    startChatViewModel: StartChatViewModel,
    context: Context,
    authorizationCode: String,
    showDialog: Boolean
) = PurchaseCheckOpen(scope, context, authorizationCode, preferenceRepository, startChatViewModel, showDialog)
