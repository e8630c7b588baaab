/*
 * Vertical layout inflated from view_field_response that shows a title above an answer.
 * updateState replaces the held state through the given function, then pushes the one text color
 * and both texts to the two text views.
 */
package ui.forms

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ui.state.StateView

class FieldResponseView(context: Context) : LinearLayout(context, null, 0, 0),
    StateView<FieldResponseState, FieldResponseUiState> {

    private val titleView: TextView
    private val responseView: TextView

    private var state: FieldResponseUiState = FieldResponseUiState(FieldResponseState("", "", Color.BLACK))

    override fun updateState(block: (FieldResponseUiState) -> FieldResponseUiState) {
        state = block.invoke(state)

        titleView.setTextColor(state.state.textColor)
        responseView.setTextColor(state.state.textColor)

        titleView.text = state.state.title
        responseView.text = state.state.response
    }

    init {
        View.inflate(context, R.layout.view_field_response, this)
        orientation = VERTICAL

        titleView = findViewById(R.id.tv_field_response_title)
        responseView = findViewById(R.id.tv_field_response_answer)

        // Passing the identity function draws the starting state once; this must come after both
        // findViewById calls, or updateState would touch unset views.
        updateState { it }
    }
}
