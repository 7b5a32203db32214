/*
 * Stores the list's string values as ints and turns them back into strings when they are read.
 */
package unnamed;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list of colours whose chosen value is stored as an int, as Settings.getBackColor and
 * getTextColor read it.
 */
public final class IntListPreference extends ListPreference {

	public IntListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final boolean persistString(String value) {
		// Entry values must be decimal int strings; a value such as "abc" throws
		// NumberFormatException.
		return persistInt(Integer.parseInt(value));
	}

	@Override
	protected final String getPersistedString(String defaultReturnValue) {
		// The caller's default is ignored; with nothing stored, the list sees "0".
		return String.valueOf(getPersistedInt(0));
	}
}
