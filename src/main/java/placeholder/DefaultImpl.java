/*
 * Implementation of PlaceholderContract that adds no members.
 */
package placeholder;

import contracts.PlaceholderContract;

public final class DefaultImpl implements PlaceholderContract {
}
