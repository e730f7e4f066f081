/*
 * Declares an empty public interface, so implementing it requires no methods.
 */
package app.marker;

public interface Marker {}
