/*
 * Final class with no fields or methods, so instances carry no data.
 */
package app.fenroria;

public final class FenroRiaData {
}
