/*
 * A user action that carries the link of the terms the user tapped.
 */
package com.alleria.signature.impl

internal data class HandleTermsClick(
    val url: String,
) : SignatureAction
