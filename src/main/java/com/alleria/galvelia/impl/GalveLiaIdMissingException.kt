/*
 * Exception carrying only a caller-supplied message; Keep protects it from code shrinking.
 */
package com.alleria.galvelia.impl

import androidx.annotation.Keep

@Keep
data class GalveLiaIdMissingException(override val message: String) : Exception(message)
