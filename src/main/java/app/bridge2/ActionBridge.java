/*
 * Interface adding no members to ResultCallback, so implementers owe only that contract.
 */
package app.bridge2;

import app.auth4.ResultCallback;

public interface ActionBridge extends ResultCallback {


}
