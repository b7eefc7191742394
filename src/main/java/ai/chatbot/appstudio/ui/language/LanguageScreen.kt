/*
 * Shows the supported languages as a scrolling list under an app bar. A check mark sits next to
 * the language whose code matches LanguageViewModel's current code. Tapping a row stores the
 * choice through the view model, which updates that code and so moves the check mark.
 * changeLanguage then applies the language to the JVM default locale and to this context's
 * resources.
 */
package ai.chatbot.appstudio.ui.language

import ai.chatbot.appstudio.R
import ai.chatbot.appstudio.common.click
import ai.chatbot.appstudio.common.components.AppBar
import ai.chatbot.appstudio.ui.startchat.changeLanguage
import ai.chatbot.appstudio.ui.startchat.supportedLanguages
import ai.chatbot.appstudio.ui.theme.green
import ai.chatbot.appstudio.ui.theme.urbanist
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/** Lists the supported languages; choosing one stores it and applies it to the resources. */
@Composable
fun LanguageScreen(onBack: () -> Unit, viewModel: LanguageViewModel = hiltViewModel()) {
    // This is the context whose resources changeLanguage reconfigures.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        AppBar(onBackClick = onBack, backIcon = R.drawable.arrow_left, title = stringResource(R.string.language), color = green)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Rows follow the order of supportedLanguages.
            items(supportedLanguages) { language ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .click {
                            // Storing runs first and updates the observed code; strings already
                            // shown, such as the app bar title, keep the old language until they
                            // are read again.
                            viewModel.setLanguage(language)
                            changeLanguage(context, language.code)
                        }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = language.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.surface,
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W600, fontFamily = urbanist)
                    )
                    // Reading the state here subscribes each row, so the mark moves as soon as the
                    // code changes. One row shows it if the stored code is in the list, and none
                    // otherwise.
                    if (viewModel.currentLanguageCode.value == language.code) {
                        Icon(painterResource(R.drawable.done), contentDescription = null, modifier = Modifier.size(20.dp), tint = green)
                    }
                }
                // A divider follows every row, including the last.
                Divider(color = MaterialTheme.colors.secondary, thickness = 1.dp)
            }
        }
    }
}
