/*
 * Effect that asks the fragment to return Finished to its caller.
 */
package com.alleria.disputes.impl.disputecenter

import com.alleria.disputes.api.disputecenter.DisputeCenterOutput

internal data class SendOutput(val output: DisputeCenterOutput.Finished) :
    DisputeCenterEffect
