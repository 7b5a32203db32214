/*
 * Handles taps on a tab: it moves the indicator's ViewPager to that tab's index, and if the tab
 * was already current it also tells the reselected listener.
 */
package unnamed;

import android.view.View;

import uyg.hadisiseriffree.page.TabPageIndicator;

public final class TabClickListener implements View.OnClickListener{
	@Override
	public final void onClick(View view) {
		TabView tabView = (TabView) view;
		// The current item is read before setCurrentItem so a tap on the already selected tab can
		// be detected.
		final int currentItem = TabPageIndicator.getViewPager(indicator).getCurrentItem();
		final int newSelected = tabView.getIndex();
		TabPageIndicator.getViewPager(indicator).setCurrentItem(newSelected);
		// Setting the same item is harmless; the listener is called only on a reselect, and only
		// when one is set.
		if (currentItem == newSelected) {
			if(TabPageIndicator.getTabReselectedListener(indicator) != null){
				TabPageIndicator.getTabReselectedListener(indicator).onTabReselected(newSelected);
			}
		}
	}
	final TabPageIndicator indicator;
	public TabClickListener(TabPageIndicator tabpageindicator) { indicator = tabpageindicator;}
}
