// Stand-in for richtext-ui-material's MaterialRichText (that module is not served), written from its
// callers: hands richtext-ui's BasicRichText the Material 2 text style and content colour.
package com.halilibo.richtext.ui.material

import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.RichTextThemeProvider

@Composable
fun MaterialRichText(
    modifier: Modifier = Modifier,
    style: RichTextStyle? = null,
    content: @Composable RichTextScope.() -> Unit
) {
    RichTextThemeProvider(
        textStyleProvider = { LocalTextStyle.current },
        textStyleBackProvider = MaterialRichTextBackProviders.textStyleBackProvider,
        contentColorProvider = { LocalContentColor.current },
        contentColorBackProvider = MaterialRichTextBackProviders.contentColorBackProvider
    ) {
        BasicRichText(modifier = modifier, style = style) { content() }
    }
}
