/*
 * Holds four composable lambdas, each drawing one drawable resource as a square icon tinted with
 * the theme's surface color. Code in the same module can pass them wherever a `@Composable () ->
 * Unit` slot is expected.
 */
package ai.chatbot.appstudio.ui.history

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ai.chatbot.appstudio.R

object HistoryToolbarIcons {
    /**
     * The lambda is stored once on the object, but `painterResource` and the theme color are read
     * again on every composition that calls it.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = "image",
            modifier = Modifier.width(27.dp).height(27.dp),
            tint = MaterialTheme.colors.surface,
        )
    }

    /**
     * Drawn at 32dp, unlike the other three icons, which are 27dp.
     */
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = "image",
            modifier = Modifier.width(32.dp).height(32.dp),
            tint = MaterialTheme.colors.surface,
        )
    }

    /**
     * Uses the vector drawable for search, with the same 27dp size and surface tint as back and
     * delete.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.search_vector),
            contentDescription = "image",
            modifier = Modifier.width(27.dp).height(27.dp),
            tint = MaterialTheme.colors.surface,
        )
    }

    /**
     * Renders only the icon; click handling is left to whatever slot hosts this lambda.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete),
            contentDescription = "image",
            modifier = Modifier.width(27.dp).height(27.dp),
            tint = MaterialTheme.colors.surface,
        )
    }
}
