/*
 * Builds the pages of a sliding tab pager, with one AckMsgTabFragment for each AckMsgTab enum
 * constant. The constructor reuses fragments the FragmentManager already holds or creates new
 * ones, gives each one this adapter and its tab data, and stores it at the tab's index. Page
 * titles come from each tab's string resource.
 */
package com.welvefen.nim.session.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.welvefen.nim.common.ui.viewpager.SlidingTabPagerAdapter;
import com.welvefen.nim.session.fragment.tab.AckMsgTabFragment;
import com.welvefen.nim.session.model.AckMsgTab;

import java.util.List;

/**
 * 顶部TabFragment资源适配器
 */
public class AckMsgTabPagerAdapter extends SlidingTabPagerAdapter {

	public AckMsgTabPagerAdapter(FragmentManager fm, Context context, ViewPager pager) {
		super(fm, AckMsgTab.values().length, context.getApplicationContext(), pager);
		AckMsgTab[] tabs = AckMsgTab.values();

		for (int i = 0; i < tabs.length; i++) {
			AckMsgTab tabData = tabs[i];

			try {
				// check fragment is added to fragment manager ?
				AckMsgTabFragment tabFragment = null;
				// Fragments the manager already holds are matched by exact class and reused, so a
				// tab does not get a second instance of its fragment; a null list is skipped.
				List<Fragment> addedFragments = fm.getFragments();
				if (addedFragments != null) {
					for (Fragment fragment : addedFragments) {
						if (fragment.getClass() == tabData.clazz) {
							tabFragment = (AckMsgTabFragment) fragment;
							break;
						}
					}
				}

				if (tabFragment == null) {
					// This needs an accessible no-argument constructor; if reflection fails, the
					// exception is printed and that tab's slot stays unfilled.
					tabFragment = tabData.clazz.newInstance();
				}

				tabFragment.setState(this);
				tabFragment.attachTabData(tabData);

				// The slot comes from the tab's own tabIndex, not the loop position, so the enum's
				// declaration order does not decide page order.
				fragments[tabData.tabIndex] = tabFragment;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		int titleId = 0;
		AckMsgTab tab = AckMsgTab.fromTabIndex(position);
		if (tab != null) {
			titleId = tab.resId;
		}

		// A position that fromTabIndex does not resolve, or a tab whose resId is 0, gets an empty
		// title instead of a resource lookup.
		return titleId != 0 ? context.getText(titleId) : "";
	}

	@Override
	public int getCount() {
		return AckMsgTab.values().length;
	}

	@Override
	public int getCacheCount() {
		// Gives the same value as getCount, so the cache count always equals the number of tabs.
		return AckMsgTab.values().length;
	}
}
