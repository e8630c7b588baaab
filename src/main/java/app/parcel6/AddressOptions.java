/*
 * Abstract holder of four address display flags, plus an address supplied by subclasses. The
 * constructor resolves defaults once, and the final fields never change afterwards.
 */
package app.parcel6;

import app.dialog.state.ParcelableState;

import com.alleria.models.api.profile.Address;

public abstract class AddressOptions implements ParcelableState {
    public final boolean allowEmpty;
    public final boolean editable;
    public final boolean enabled;
    public final boolean showSeparator;

    /**
     * For example, mask 0x16 sets bits 2, 4 and 0x10, which gives editable false, showSeparator
     * false and enabled true whatever was passed; mask 0 keeps all four arguments. Bits 1 and 8
     * are never read, and allowEmpty is always taken as given.
     */
    public AddressOptions(boolean editable, boolean showSeparator, boolean allowEmpty, boolean enabled, int defaultsMask) {
        // A set bit in defaultsMask replaces the matching argument with its default value.
        boolean editableValue = (defaultsMask & 2) != 0 ? false : editable;
        boolean showSeparatorValue = (defaultsMask & 4) != 0 ? false : showSeparator;
        boolean enabledValue = (defaultsMask & 0x10) != 0 ? true : enabled;
        this.editable = editableValue;
        this.showSeparator = showSeparatorValue;
        this.allowEmpty = allowEmpty;
        this.enabled = enabledValue;
    }

    public abstract Address address();

    public boolean isAllowEmpty() {
        return this.allowEmpty;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isShowSeparator() {
        return this.showSeparator;
    }
}
