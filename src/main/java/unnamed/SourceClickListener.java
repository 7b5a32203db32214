/*
 * Opens the activity's managed dialog 2 on a tap and reports the tap as handled.
 */
package unnamed;

import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;

public final class SourceClickListener implements Preference.OnPreferenceClickListener {
	final Settings activity;
	public SourceClickListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Dialog 2 is the version and source dialog that Settings.onCreateDialog builds.
		activity.showDialog(2);
		// showDialog builds the dialog once through onCreateDialog and reuses it afterwards.
		return true;
	}
}
