/*
 * A shared zero-argument callback whose invoke does nothing, returned where an update action is
 * required.
 */
package com.welvefen.ddstudy.android.activity

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
