/*
 * A confirmation-screen effect that asks for an error dialog with the given content. Two instances
 * are equal, and hash alike, exactly when their DialogContent values are equal.
 */
package app.onboarding.ui

import com.alleria.androidextensions.api.util.DialogContent

public class ShowErrorDialog(
    public val dialogContent: DialogContent,
) : ConfirmationEffect {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorDialog) return false

        if (dialogContent != other.dialogContent) return false

        return true
    }

    public override fun hashCode(): Int = dialogContent.hashCode()

    public override fun toString(): String = "ShowErrorDialog(dialogContent=" + dialogContent + ")"
}
