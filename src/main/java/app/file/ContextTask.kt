/*
 * Runnable base that keeps only the application context of the context it is given.
 */
package app.file

import android.content.Context

abstract class ContextTask(context: Context) : Runnable {
    val context = context.applicationContext
}
