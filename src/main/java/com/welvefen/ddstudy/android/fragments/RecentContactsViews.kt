/*
 * Exposes three views of RecentContactsBinding2 under the names the messages tab reads. Each is a
 * plain getter, so every read goes back to the binding.
 */
package com.welvefen.ddstudy.android.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.databinding.RecentContactsBinding2

// The messages tab's views by the names FragmentRecentContacts reads them under: the tip bubble is
// the layout's tip overlay, the top bar its header layout, and the blurred content its root.
val RecentContactsBinding2.layoutTip: RelativeLayout get() = overlay
val RecentContactsBinding2.layoutTopBar: View get() = headerLayout
/**
 * This cast holds only while the layout's root is a ViewGroup; any other root makes every read
 * throw ClassCastException.
 */
val RecentContactsBinding2.layoutContent: ViewGroup get() = root as ViewGroup
