/*
 * Empty marker interface for view events; FetchShippingInfo implements it.
 */
package app.tortezo;

public interface ViewEvent {}
