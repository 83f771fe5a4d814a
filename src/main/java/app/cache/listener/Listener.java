/*
 * Empty interface: it declares no methods, so implementing it only adds the type.
 */
package app.cache.listener;

public interface Listener {
}
