/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.galvemex;

public final class GalveMexStub {
}
