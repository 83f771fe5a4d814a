/*
 * Turns a view model's intent into navigation for a fragment.
 */
package app.ui.base

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * A non-null intent from the view model starts that activity for a result; null finishes the
 * host activity, as BaseActivity does for its own view model.
 */
class JsonIntentObserver(private val host: Fragment) : Observer<Intent?> {
    override fun onChanged(value: Intent?) {
        // The request code is the length of the fragment's class name, e.g. a 20-character name
        // gives 20; null with no activity attached does nothing.
        if (value != null) host.startActivityForResult(value, host.javaClass.name.length)
        else host.activity?.finish()
    }
}
