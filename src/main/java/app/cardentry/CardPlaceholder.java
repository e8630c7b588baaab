/*
 * Empty final class with no fields or methods: it can be created but carries no state.
 */
package app.cardentry;

public final class CardPlaceholder {
}
