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

/**
 * Shows a resource GIF at a fixed 150dp square with 20dp rounded corners; the name says WebView
 * but only Coil draws it.
 */
@Composable
fun GifWebView(gifResId: Int) {
    val context = LocalContext.current

    // Derive from the app's shared loader, adding GIF decoding
    val imageLoader = context.imageLoader.newBuilder()
        .components {
            // Without this decoder the GIF would be decoded as a still image, showing one frame.
            add(GifDecoder.Factory())
        }
        .build()

    // Size.ORIGINAL decodes at full resolution, so a large GIF costs memory even though only 150dp
    // is shown.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(gifResId)
            .size(Size.ORIGINAL) // Keeps original GIF dimensions
            .build(),
        imageLoader = imageLoader
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(150.dp)
            .clip(RoundedCornerShape(20.dp))
    )
}
