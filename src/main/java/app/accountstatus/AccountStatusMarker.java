package app.accountstatus;

/**
 * an interface marker for the account status app module
 **/
public interface AccountStatusMarker {
}
