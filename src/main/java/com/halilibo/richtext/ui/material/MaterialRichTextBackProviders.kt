/*
 * Holds two composable lambdas that pass a Material text style or content color down to a content
 * block.
 */
package com.halilibo.richtext.ui.material

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal object MaterialRichTextBackProviders {
  /**
   * ProvideTextStyle merges the given style into the current LocalTextStyle instead of replacing
   * it.
   */
  internal val textStyleBackProvider: @Composable (TextStyle, @Composable () -> Unit) -> Unit = { style , content ->
    ProvideTextStyle(style, content)
  }
  /**
   * Only LocalContentColor is overridden, and only for composables inside content.
   */
  internal val contentColorBackProvider: @Composable (Color, @Composable () -> Unit) -> Unit = { color , content ->
    CompositionLocalProvider(LocalContentColor provides color) {
      content()
    }
  }
}
