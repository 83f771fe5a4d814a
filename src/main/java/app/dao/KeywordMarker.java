/*
 * Declares no members; implementing it adds a type but no behavior.
 */
package app.dao;

public interface KeywordMarker {
}
