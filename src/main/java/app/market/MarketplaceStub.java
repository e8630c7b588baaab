/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.market;

public final class MarketplaceStub {
}
