/*
 * Gives a screen's display name, which may be null.
 */
package app.ui.base

/**
 * A screen with a display name, used in its page-view log and reports.
 */
interface NamedItem {
    fun getName(): String?
}
