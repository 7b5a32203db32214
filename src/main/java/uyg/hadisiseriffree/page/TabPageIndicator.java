/*
 * Static getters give classes outside read access to the pager, the reselect callback and the
 * maximum tab width, which are kept in private fields.
 */
package uyg.hadisiseriffree.page;

import android.support.v4.view.ViewPager;

/**
 * Holds what TabView and TabClickListener read. No screen creates tabs.
 */
public final class TabPageIndicator {
	public interface OnTabReselectedListener {
		void onTabReselected(int position);
	}

	private ViewPager viewPager;
	private OnTabReselectedListener tabReselectedListener;
	private int maxTabWidth;

	public static ViewPager getViewPager(TabPageIndicator indicator) {
		return indicator.viewPager;
	}

	public static OnTabReselectedListener getTabReselectedListener(TabPageIndicator indicator) {
		return indicator.tabReselectedListener;
	}

	public static int getMaxTabWidth(TabPageIndicator indicator) {
		return indicator.maxTabWidth;
	}
}
