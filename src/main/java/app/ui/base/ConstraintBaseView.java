/*
 * Abstract ConstraintLayout base that implements ContentView, is constructed with null arguments,
 * and defines a zero NO_FLAGS constant.
 */
package app.ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ContentView;

public abstract class ConstraintBaseView extends ConstraintLayout implements ContentView {

    public static final int NO_FLAGS = 0;

    protected ConstraintBaseView() {
        super(null, null);
    }
}
