/*
 * Gives access to a RequestDelegate controller and an f4.j_2 options object.
 */
package app.imageloader;

public interface ImageComponent {
    RequestDelegate getController();
    f4.j_2 getRequestOptions();
}
