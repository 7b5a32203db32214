/*
 * Draws a bar one adapter-count slice of its own width wide and moves it with each scroll report.
 * Every report, and every selection made while idle, resets the bar to full opacity and posts the
 * show runnable after fadeDelay. It becomes the pager's own page-change listener and forwards
 * every event to the one listener set on it. Static getters expose the paint, fade flag, fade step
 * and fade runnable to code outside the class. Only the current page survives a saved-state round
 * trip.
 */
package uyg.hadisiseriffree.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import unnamed.FadeRunnable;
import unnamed.SavedStateCreator;
import unnamed.ShowRunnable;

/**
 * A bar under the pager, its share of the width, that follows the pager's scroll and fades out
 * once the page settles. Page events go on to the listener set on it.
 */
public final class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final boolean fades = true;
	/**
	 * Delay in milliseconds before the show runnable runs, as postDelayed takes it.
	 */
	private final int fadeDelay = 300;
	// 255 / (150 ms / 30 ms) = 51 per step.
	private final int fadeStep = 0xFF / (150 / 30);
	private final Runnable fadeRunnable = new FadeRunnable(this);
	private final Runnable showRunnable = new ShowRunnable(this);

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int scrollState;
	private int currentPage;
	/**
	 * Fraction, from 0 toward 1, of the way from currentPage to the next page.
	 */
	private float positionOffset;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF33B5E5);
	}

	public static boolean isFadeEnabled(UnderlinePageIndicator indicator) {
		return indicator.fades;
	}

	public static Paint getPaint(UnderlinePageIndicator indicator) {
		return indicator.paint;
	}

	public static int getFadeStep(UnderlinePageIndicator indicator) {
		return indicator.fadeStep;
	}

	public static Runnable getFadeRunnable(UnderlinePageIndicator indicator) {
		return indicator.fadeRunnable;
	}

	public final void setViewPager(ViewPager pager) {
		viewPager = pager;
		// This replaces any listener already on the pager, which is why other listeners must go
		// through setOnPageChangeListener here instead.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		show();
	}

	public final void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		listener = pageChangeListener;
	}

	// Shows the bar at full strength, then fades it after fadeDelay.
	private void show() {
		// Dropping both pending runnables first means repeated calls restart the delay instead of
		// stacking fades.
		removeCallbacks(showRunnable);
		removeCallbacks(fadeRunnable);
		paint.setAlpha(0xFF);
		invalidate();
		postDelayed(showRunnable, fadeDelay);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no pager, no adapter or zero pages there is no width to divide, so nothing is
		// drawn.
		if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
			return;
		}
		// Example: 400 px wide with no padding and 40 pages gives 10 px per page; page 5 at offset
		// 0.5 puts the bar from 55 to 65 px.
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
		float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
		currentPage = position;
		positionOffset = offset;
		show();
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public final void onPageSelected(int position) {
		// During a drag or settle, onPageScrolled already moves the bar; setting the page here
		// would jump it to the target before the scroll ends.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			positionOffset = 0;
			show();
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected final Parcelable onSaveInstanceState() {
		// The offset is not saved, so a restored bar sits exactly on its page.
		SavedState savedState = new SavedState(super.onSaveInstanceState());
		savedState.currentPage = currentPage;
		return savedState;
	}

	@Override
	protected final void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPage = savedState.currentPage;
		invalidate();
	}

	public static final class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int currentPage;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in) {
			super(in);
			// Reads the int after the base state, in the same order writeToParcel writes it.
			currentPage = in.readInt();
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPage);
		}
	}
}
