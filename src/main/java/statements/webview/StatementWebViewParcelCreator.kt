/*
 * Rebuilds statement web view parcelables from a Parcel, with the constructor's type code choosing
 * the class. Code 0 gives the input, 1 and 2 give the two output objects, and any other value
 * gives the state holder. Reads assume the fields were written in exactly this order, since each
 * read advances the parcel position.
 */
package statements.webview

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.view.StatementWebViewInput
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import java.io.File

class StatementWebViewParcelCreator(
    private val type: Int
) : Parcelable.Creator<Any> {
    /**
     * Any type code other than 0, 1 or 2, for example 7, falls to the state holder branch, where a
     * null string becomes an empty one.
     */
    override fun createFromParcel(parc: Parcel) =
        when (type) {
            // Each Boolean is stored as an Int, so any non-zero value reads as true: 2 gives true
            // and 0 gives false.
            0 ->
            StatementWebViewInput(
                StatementCellElement.StatementItemElement.CREATOR.createFromParcel(parc),
                parc.readInt() != 0,
                parc.readInt() != 0,
                parc.readInt() != 0
            )
            1 -> {
                // The int is read and dropped only to move past it, and Finish is returned
                // whatever its value.
                parc.readInt()
                StatementWebViewOutput.Finish
            }
            2 -> {
                parc.readInt()
                StatementWebViewOutput.PopBackStack
            }
            else ->
            StatementWebViewStateHolder(
                parc.readSerializable() as File?,
                parc.readInt() != 0,
                parc.readString().orEmpty()
            )
        }

    /**
     * Each array keeps the element type of the chosen class and is cast to Array<Any?> to fit the
     * Creator<Any> signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (type) {
            0 -> arrayOfNulls<StatementWebViewInput>(size)
            1 -> arrayOfNulls<StatementWebViewOutput.Finish>(size)
            2 -> arrayOfNulls<StatementWebViewOutput.PopBackStack>(size)
            else -> arrayOfNulls<StatementWebViewStateHolder>(size)
        } as Array<Any?>
}
