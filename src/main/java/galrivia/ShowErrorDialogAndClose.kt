package galrivia

import app.dialog.content.LocalizedDialogContent

/**
 * Effect that shows an error dialog and then closes the screen.
 */
data class ShowErrorDialogAndClose(val dialogContent: LocalizedDialogContent) :
    GalriViaEffect
