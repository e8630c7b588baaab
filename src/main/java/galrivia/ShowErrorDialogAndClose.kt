/*
 * Effect carrying localized content for an error dialog, shown before closing.
 */
package galrivia

import com.alleria.androidextensions.api.util.DialogContent as LocalizedDialogContent

data class ShowErrorDialogAndClose(val dialogContent: LocalizedDialogContent) :
    GalriViaEffect
