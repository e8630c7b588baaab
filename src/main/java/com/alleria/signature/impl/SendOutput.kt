/*
 * An effect that asks the screen to report a back press as its output.
 */
package com.alleria.signature.impl

import com.alleria.signature.api.SignatureOutput

internal data class SendOutput(
    val output: SignatureOutput.BackClicked,
) : BlockerAction
