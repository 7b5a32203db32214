/*
 * Parcelable creator that rebuilds UnderlinePageIndicator.SavedState from a Parcel and makes
 * arrays of that type for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import uyg.hadisiseriffree.page.UnderlinePageIndicator;

public final class SavedStateCreator implements Parcelable.Creator{
	@Override
	public final Object createFromParcel(Parcel parcel){return new UnderlinePageIndicator.SavedState(parcel);}
	@Override
	public final Object[] newArray(int size){return new UnderlinePageIndicator.SavedState[size];}
}
