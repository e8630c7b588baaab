/*
 * Effect that asks the fragment to show an error dialog with this content.
 */
package com.alleria.disputes.impl.disputecenter

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) :
    DisputeCenterEffect
