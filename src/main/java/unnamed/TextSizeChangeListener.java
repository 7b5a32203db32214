/*
 * Rewrites the text-size row's summary with the newly chosen size.
 */
package unnamed;

import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;

public final class TextSizeChangeListener implements Preference.OnPreferenceChangeListener {
	final Settings activity;
	public TextSizeChangeListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// For a new value of 25, the summary reads "Yazı Boyutu 25".
		Settings.getTextSizePref(activity).setSummary("Yazı Boyutu " + String.valueOf(newValue));
		return true;
	}
}
