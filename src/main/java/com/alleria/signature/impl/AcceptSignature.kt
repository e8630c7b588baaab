/*
 * An effect that asks the screen to store the given signature bitmap.
 */
package com.alleria.signature.impl

import android.graphics.Bitmap

internal data class AcceptSignature(
    val signatureBitmap: Bitmap,
) : BlockerAction
