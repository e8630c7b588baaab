/*
 * Holds one shared ComposableLambda built around the stateless AddressEntryLambda instance.
 */
package app.account.addressentry;

import composition.ComposableLambda;

public abstract class AddressEntryComposables {
    public static final ComposableLambda addressEntryLambda =
        new ComposableLambda(AddressEntryLambda.instance, 1659551515, false);
}
