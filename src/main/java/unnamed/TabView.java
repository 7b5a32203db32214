/*
 * A tab label that limits its own measured width to the indicator's maximum tab width and reports
 * its position for tap handling.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import uyg.hadisiseriffree.page.TabPageIndicator;

public final class TabView extends TextView{
	private int index;
	TabPageIndicator indicator;
	@Override
	public final void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// limit the tab to the indicator's maximum width
		if (TabPageIndicator.getMaxTabWidth(indicator) > 0 && this.getMeasuredWidth() > TabPageIndicator.getMaxTabWidth(indicator)) {
			// Re-measures with an exact width equal to the cap, keeping the height spec; for
			// example a cap of 200 and a measured width of 260 gives 200. A cap of 0 or less
			// disables the limit.
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(TabPageIndicator.getMaxTabWidth(indicator), View.MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
	/**
	 * TabClickListener reads this index to choose the pager item.
	 */
	public final int getIndex(){return index;}

	protected TabView(){super(null);}
}
