/*
 * Abstract Parcelable option that holds an optional leading and trailing LabelProvider and a
 * selected flag, all fixed at construction. Subclasses must supply getTitle, and getSubtitle
 * returns null unless overridden. The no-argument constructor gives no labels and an unselected
 * option.
 */
package app.parcel2;

import android.os.Parcelable;

public abstract class AccountOption implements Parcelable {
	public final LabelProvider leading;
	public final boolean selected;
	public final LabelProvider trailing;

	public LabelProvider getTrailing() {
		return trailing;
	}

	public AccountOption() {
		this(null, false, null);
	}

	public AccountOption(LabelProvider lp, boolean selected, LabelProvider trailing) {
		this.leading = lp;
		this.selected = selected;
		this.trailing = trailing;
	}

	public abstract String getTitle();

	public String getSubtitle() {
		return null;
	}

	public LabelProvider getLeading() {
		return leading;
	}

	public boolean isSelected() {
		return selected;
	}
}
