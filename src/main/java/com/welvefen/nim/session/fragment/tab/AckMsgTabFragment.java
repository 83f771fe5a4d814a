/*
 * A placeholder page for the read-receipt pager that draws a bare TextView holding its tab's
 * title. Both setState and attachTabData must be called before the view is created.
 */
package com.welvefen.nim.session.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvefen.nim.common.ui.viewpager.SlidingTabPagerAdapter;
import com.welvefen.nim.session.model.AckMsgTab;

/** One tab of a team message's read receipts; it shows the tab it belongs to. */
public abstract class AckMsgTabFragment extends Fragment {
    private SlidingTabPagerAdapter adapter;
    private AckMsgTab tabData;

    /**
     * Unread and Read add nothing; they exist so that each tab has its own fragment class.
     */
    public static class Unread extends AckMsgTabFragment {
    }

    public static class Read extends AckMsgTabFragment {
    }

    public void setState(SlidingTabPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void attachTabData(AckMsgTab tabData) {
        this.tabData = tabData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        // With no tab data, the view stays empty.
        if (tabData != null) {
            // The title comes from the adapter, looked up by the tab's index, so the adapter must
            // be set whenever the tab data is.
            view.setText(adapter.getPageTitle(tabData.tabIndex));
        }
        return view;
    }
}
