package app.compose.screens2;

/**
 * Empty interface that declares no methods and serves only as a type.
 */
public interface SendOutputListener {
}
