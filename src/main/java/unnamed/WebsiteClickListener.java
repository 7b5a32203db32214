/*
 * On a tap, opens the page address from Settings with a view intent, leaving the choice of app to
 * the system.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;

public final class WebsiteClickListener implements Preference.OnPreferenceClickListener {
	final Settings activity;
	public WebsiteClickListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.getFacebookUrl())));
		return true;
	}
}
