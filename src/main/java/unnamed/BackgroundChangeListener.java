/*
 * Keeps the background list's summary in step with a newly chosen value, picking the colour name
 * from the value string.
 */
package unnamed;

import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;

public final class BackgroundChangeListener implements Preference.OnPreferenceChangeListener {
	final Settings activity;
	public BackgroundChangeListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The same rule as Settings.onCreate: "1" white, "2" brown, anything else black.
		String value = newValue.toString();
		if (value.equals("1")) {
			Settings.getBackgroundPref(activity).setSummary("Beyaz");
		} else if (value.equals("2")) {
			Settings.getBackgroundPref(activity).setSummary("Kahverengi");
		} else {
			Settings.getBackgroundPref(activity).setSummary("Siyah");
		}
		// Returning true lets the list store the new value; returning false would keep the old
		// choice.
		return true;
	}
}
