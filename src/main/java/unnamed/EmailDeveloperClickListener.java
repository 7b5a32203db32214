/*
 * On a tap, starts a send-to intent whose data is the address from Settings and whose subject
 * extra also comes from Settings, then reports the tap as handled.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import uyg.hzmuhammed.com.Settings;

public final class EmailDeveloperClickListener implements Preference.OnPreferenceClickListener {
	final Settings activity;
	public EmailDeveloperClickListener(Settings settings) { activity = settings; }
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(Settings.getEmailAddress()));
		intent.putExtra(Intent.EXTRA_SUBJECT, Settings.getEmailSubject());
		activity.startActivity(intent);
		return true;
	}
}
