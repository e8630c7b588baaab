package app.savings.coordinator;

import app.coordinator.ComposerLabels;

/**
 * Event carrying a string resource id; equality and hashing use only that id.
 */
public final class ShowToastMessage implements SavingsNavEvent {
    public final int messageRes;

    public ShowToastMessage(int i) {
        this.messageRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowToastMessage) && this.messageRes == ((ShowToastMessage) obj).messageRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        // Example: messageRes 42 prints ShowToast(messageRes=42).
        return ComposerLabels.appendIntAndBuild(new StringBuilder("ShowToast(messageRes="), this.messageRes, ")");
    }
}
