/*
 * Extension properties that return ArticlesBinding4's own listView and divider under other names;
 * no views are created or looked up.
 */
package com.welvefen.ddstudy.android.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticlesBinding4

// The headlines tab's views by the names FragmentArticles reads them under: the column strip is the
// layout's list, the sliding tab indicator its divider bar.
val ArticlesBinding4.tabList: RecyclerView get() = listView
val ArticlesBinding4.indicator: View get() = divider
