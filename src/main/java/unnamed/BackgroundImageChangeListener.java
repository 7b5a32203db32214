/*
 * Reacts to the own-background switch by rewording its summary and turning the colour lists on or
 * off against the background list. The value must be a Boolean, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;

public final class BackgroundImageChangeListener implements Preference.OnPreferenceChangeListener {
	final Settings activity;
	public BackgroundImageChangeListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// The same rule as Settings.onCreate: the background choice and the own colours exclude
		// each other.
		boolean enabled = (Boolean) newValue;
		Settings.getBackgroundImagePref(activity).setSummary(enabled
				? "Sistem Arka Fonlarını Kullanabilirsiniz" : "Arka Fonları Özelleştirebilirsiniz");
		Settings.getBackColorPref(activity).setEnabled(!enabled);
		Settings.getTextColorPref(activity).setEnabled(!enabled);
		Settings.getBackgroundPref(activity).setEnabled(enabled);
		// Returning true lets the switch store its new state.
		return true;
	}
}
