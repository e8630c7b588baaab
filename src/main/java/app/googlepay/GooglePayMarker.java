package app.googlepay;

/**
 * an interface marker for the google pay app module
 **/
public interface GooglePayMarker {
}
