/*
 * Resolves one text argument from the dialog's arguments bundle, with the key chosen by kind:
 * kinds 0 and 2 read the title key, kinds 1 and 3 read the first message key, and any other kind
 * reads the negative-button-text key. Each branch looks up its key and treats a value that is
 * absent or not a String as missing. It then substitutes the fallback, and throws
 * IllegalArgumentException naming the key when both are null. Because instances are plain
 * Function0 values, the lookup runs only when invoke is called.
 */
package app.dialog.compose;

import android.os.BaseBundle;

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog;

import kotlin.jvm.functions.Function0;

// Reads a string argument of the dialog, falling back to the given default when it is missing.
public final class DialogArgumentReader implements Function0 {
    /**
     * Selects which bundle key invoke reads, as described by the switch branches.
     */
    public final int kind;
    public final SimpleDialog dialog;
    /**
     * Used only when the bundle holds no String under the key. It may be null, in which case a
     * missing value throws.
     */
    public final String fallback;

    public DialogArgumentReader(final SimpleDialog dialog, final String fallback, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // getArguments may return null when the dialog has no bundle. That case is handled
                // the same way as a missing key.
                final BaseBundle arguments = this.dialog.getArguments();
                final String key = "extra_title";
                Object value;
                if (arguments != null) {
                    value = arguments.get(key);
                }
                else {
                    value = null;
                }
                Object text = value;
                // A value of another type, such as an Integer stored under the key, is discarded
                // rather than cast, so the branch falls through to the fallback.
                if (!(value instanceof String)) {
                    text = null;
                }
                final String fallback = this.fallback;
                Object result = text;
                // Example: with no extra_title in the bundle and a fallback of "Notice", the
                // result is "Notice". With a null fallback, the next check fails instead.
                if (text == null) {
                    result = fallback;
                }
                if (result != null) {
                    return result;
                }
                // The exception message is the key name, which shows which argument was absent.
                throw new IllegalArgumentException(key);
            }
            // Kind 1 reads the first message key under the same lookup rules as kind 0.
            case 1: {
                final BaseBundle arguments = this.dialog.getArguments();
                final String key = "extra_message_1";
                Object value;
                if (arguments != null) {
                    value = arguments.get(key);
                }
                else {
                    value = null;
                }
                Object text = value;
                if (!(value instanceof String)) {
                    text = null;
                }
                final String fallback = this.fallback;
                Object result = text;
                if (text == null) {
                    result = fallback;
                }
                if (result != null) {
                    return result;
                }
                throw new IllegalArgumentException(key);
            }
            // Kinds 2 and 3 repeat kinds 0 and 1 exactly.
            case 2: {
                final BaseBundle arguments = this.dialog.getArguments();
                final String key = "extra_title";
                Object value;
                if (arguments != null) {
                    value = arguments.get(key);
                }
                else {
                    value = null;
                }
                Object text = value;
                if (!(value instanceof String)) {
                    text = null;
                }
                final String fallback = this.fallback;
                Object result = text;
                if (text == null) {
                    result = fallback;
                }
                if (result != null) {
                    return result;
                }
                throw new IllegalArgumentException(key);
            }
            case 3: {
                final BaseBundle arguments = this.dialog.getArguments();
                final String key = "extra_message_1";
                Object value;
                if (arguments != null) {
                    value = arguments.get(key);
                }
                else {
                    value = null;
                }
                Object text = value;
                if (!(value instanceof String)) {
                    text = null;
                }
                final String fallback = this.fallback;
                Object result = text;
                if (text == null) {
                    result = fallback;
                }
                if (result != null) {
                    return result;
                }
                throw new IllegalArgumentException(key);
            }
            // Any kind outside 0 to 3, including negative values, reads the negative button text.
            default: {
                final BaseBundle arguments = this.dialog.getArguments();
                final String key = "extra_negative_button_text";
                Object value;
                if (arguments != null) {
                    value = arguments.get(key);
                }
                else {
                    value = null;
                }
                Object text = value;
                if (!(value instanceof String)) {
                    text = null;
                }
                final String fallback = this.fallback;
                Object result = text;
                if (text == null) {
                    result = fallback;
                }
                if (result != null) {
                    return result;
                }
                throw new IllegalArgumentException(key);
            }
        }
    }
}
