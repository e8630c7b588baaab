/*
 * Interface declaring no members, so it serves only as a type tag.
 */
package app.benefit.option;

public interface ProductOption {


}
