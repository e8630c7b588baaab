/*
 * Action asking to show an error dialog, marked as terminating or not.
 */
package app.auth5

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent, val isTerminating: Boolean) :
    AuthAction
