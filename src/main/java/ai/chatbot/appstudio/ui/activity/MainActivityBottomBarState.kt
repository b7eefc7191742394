/*
 * Supplies a new Compose Boolean state for the bottom bar, starting false.
 */
package ai.chatbot.appstudio.ui.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val MainActivityBottomBarState: () -> MutableState<Boolean> = { mutableStateOf(false) }
