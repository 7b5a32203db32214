/*
 * On each page change, updates the shared page counter and saves the new page index.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;

import uyg.hzmuhammed.com.Salavatoku;

public final class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
	final Salavatoku activity;
	public PageSelectedListener(Salavatoku s) { activity = s; }
	@Override
	public final void onPageSelected(int position) {
		// The counter is 1-based. The page is saved where Salavatoku.getSavedPage reads it.
		Salavatoku.hadisCountView.setText((position + 1) + "/" + String.valueOf(Salavatoku.hadisPages.size()));
		// commit returns only after the write, so the stored index is current as soon as this
		// method ends.
		activity.getSharedPreferences("uyg.hadisiseriffree.com.Genel", Context.MODE_PRIVATE).edit().putInt("sayfano", position).commit();
	}
}
