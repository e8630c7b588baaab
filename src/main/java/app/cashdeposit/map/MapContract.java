/*
 * Empty interface with no members; implementers provide nothing.
 */
package app.cashdeposit.map;

public interface MapContract {
}
