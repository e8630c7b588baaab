/*
 * A user action that carries the drawn signature bitmap when accept is tapped.
 */
package com.alleria.signature.impl

import android.graphics.Bitmap

internal data class HandleAcceptClick(
    val signatureBitmap: Bitmap,
) : SignatureAction
