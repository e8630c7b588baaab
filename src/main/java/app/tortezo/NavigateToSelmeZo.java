/*
 * Immutable action wrapping a SelmeZoInput.CardReorder, whose equality and hash both delegate to
 * that input.
 */
package app.tortezo;

import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput;

public final class NavigateToSelmeZo implements CoordinatorAction {
    public final SelmeZoInput.CardReorder input;
    
    public NavigateToSelmeZo(SelmeZoInput.CardReorder input) {
        this.input = input;
    }
    
    @Override
    public final int hashCode() {
        // input must be non-null, since hashCode and equals dereference it and would throw
        // NullPointerException.
        return input.hashCode();
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToSelmeZo) {
                NavigateToSelmeZo that = (NavigateToSelmeZo) other;
                if (input.equals(that.input)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final String toString() {
        // Embeds the input's own toString output between the parentheses.
        return "NavigateToSelmeZo(input=" + input + ")";
    }
}
