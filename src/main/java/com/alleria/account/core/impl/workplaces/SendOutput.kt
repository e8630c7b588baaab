/*
 * Effect telling the fragment to emit the BackClicked output.
 */
package com.alleria.account.core.impl.workplaces

data class SendOutput(val output: WorkplacesOutput.BackClicked) : AddWorkplaceViewState
