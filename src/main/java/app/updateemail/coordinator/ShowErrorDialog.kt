/*
 * Navigation request carrying dialog content and an isTerminating flag.
 */
package app.updateemail.coordinator

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent, val isTerminating: Boolean) :
  EmailNavigation
