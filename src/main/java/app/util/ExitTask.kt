/*
 * Timer task that ends the whole process with exit status zero when it runs.
 */
package app.util

import java.util.TimerTask

class ExitTask : TimerTask() {
    override fun run() {
        System.exit(0)
    }
}
