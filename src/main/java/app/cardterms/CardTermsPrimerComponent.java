package app.cardterms;

/**
 * Component type that the card terms primer fragment's injector is cast to.
 */
public interface CardTermsPrimerComponent {
}
