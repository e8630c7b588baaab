// Part of the stand-in for the app's own server: one endpoint's handler.
package server;

/** One endpoint's handler; it reads the request and the state and computes the answer. */
interface Handler {
    Res handle(Req req, State state) throws Exception;
}
