/*
 * Formats a log record as its bare message text, adding nothing else.
 */
package app.util

import java.util.logging.Formatter
import java.util.logging.LogRecord

class LogFormatter : Formatter() {
    override fun format(record: LogRecord): String {
        return record.message ?: ""
    }
}
