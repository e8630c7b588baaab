/*
 * Wraps DialogContent as a LocationCallback; instances are equal when their contents are equal.
 */
package app.events3

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : LocationCallback
