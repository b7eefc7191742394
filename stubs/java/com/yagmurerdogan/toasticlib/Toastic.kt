// Stand-in for the Toastic library (not served by the registry), written from its callers:
// toastic(...) gives a plain android.widget.Toast with the message; type and icon are not drawn.
package com.yagmurerdogan.toasticlib

import android.content.Context
import android.widget.Toast

object Toastic {
    /** duration is Toast's own (0 short, 1 long); the callers pass type 1 for success, 3 for error. */
    @JvmStatic
    fun toastic(
        context: Context,
        message: String,
        duration: Int,
        type: Int,
        icon: Int? = null,
        isIconVisible: Boolean
    ): Toast = Toast.makeText(context, message, duration)
}
