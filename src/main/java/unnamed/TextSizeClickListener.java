/*
 * Opens the text-size slider screen on a tap and reports the tap as handled; that screen, not this
 * listener, stores the size.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;
import uyg.islamiuygulamalar.util.Secenek_YaziBoyutu;

public final class TextSizeClickListener implements Preference.OnPreferenceClickListener {
	final Settings activity;
	public TextSizeClickListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(activity, Secenek_YaziBoyutu.class));
		return true;
	}
}
