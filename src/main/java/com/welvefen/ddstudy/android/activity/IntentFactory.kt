package com.welvefen.ddstudy.android.activity

import android.content.Intent

/**
 * Creates a new [Intent] instance.
 *
 * This class implements the [Function0] interface, which means it has one method, [invoke],
 * that takes no parameters and returns a new [Intent] instance.
 */
class IntentFactory : Function0<Intent> {

    /**
     * Creates a new [Intent] instance.
     *
     * @return A new [Intent] instance.
     */
    override fun invoke(): Intent {
        // Each call returns a new empty Intent, so callers never share one instance.
        return Intent()
    }

    companion object {
        /**
         * One shared factory is enough, since invoke() keeps no state.
         */
        val instance = IntentFactory()
    }

}
