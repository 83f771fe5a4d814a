/*
 * Holds one shared nullable path; @Volatile makes each write visible to all threads.
 */
package app.permission.ui

object CachedPath {
    @Volatile
    var path: String? = null
}
