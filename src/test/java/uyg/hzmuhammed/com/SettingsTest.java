/*
 * Robolectric tests of the settings screen, opened through the reading screen's menu so that both
 * screens live in one run. They check the summaries and enabled states for stored choices, and
 * that a background pick or own colours reach the reading screen's first page. They also check
 * that the text size is kept only on Tamam, the source dialog, the mail and page links, the
 * volume-key switch, and leaving by Home or Back.
 */
package uyg.hzmuhammed.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uyg.hzmuhammed.com.AcilisTest.page;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import uyg.islamiuygulamalar.util.Secenek_YaziBoyutu;

/** The settings screen, opened from the reading screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so that tests can pause and resume the reading screen to make it apply changed
     * settings.
     */
    private ActivityController<Salavatoku> reading;
    private ActivityController<Settings> controller;
    private Settings settings;

    private void open() {
        reading = AcilisTest.openReadingScreen();
        shadowOf(reading.get()).clickMenuItem(R.id.menu_gelis_ayarlar);
        Intent intent = shadowOf(reading.get()).getNextStartedActivity();
        // The settings screen is built from the intent the menu started.
        controller = Robolectric.buildActivity(Settings.class, intent).setup();
        settings = controller.get();
    }

    private Preference pref(String key) {
        return settings.findPreference(key);
    }

    /** Taps the preference's row in the settings list. */
    private void click(String key) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched to the preference by identity, then tapped as the list would tap
            // them.
            if (adapter.getItem(i) == pref(key)) {
                list.performItemClick(null, i, i);
            }
        }
        // Lets work posted by the tap, such as a dialog or a started screen, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list preference and taps its entry {@code index}. */
    private void pick(String key, int index) {
        // Opening the row shows the list's dialog, which getDialog then returns so that its entry
        // can be tapped.
        click(key);
        ((AlertDialog) ((ListPreference) pref(key)).getDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resumes the reading screen and checks the colours of its first page. */
    private void assertPageColours(int back, int text) {
        // Pausing and resuming makes the reading screen reapply the stored colours.
        reading.pause().resume();
        TextView view = page(reading.get(), 0);
        assertEquals(back, ((ColorDrawable) view.getBackground()).getColor());
        // The page's grandparent view carries the same background colour as the page.
        assertEquals(back, ((ColorDrawable) ((android.view.View) view.getParent().getParent()).getBackground()).getColor());
        assertEquals(text, view.getCurrentTextColor());
    }

    @Test
    public void settingsScreenShowsTheStoredChoices() {
        open();
        assertEquals("2.0.0", pref("version").getSummary());
        // With nothing stored, the background list shows white and is enabled, while the
        // own-colour lists are off.
        assertEquals("Beyaz", pref("arkaplan").getSummary());
        assertTrue(pref("arkaplan").isEnabled());
        assertFalse(pref("backcolor").isEnabled());
        assertFalse(pref("txtcolor").isEnabled());
        assertEquals("Yazı Boyutu 18", pref("txtSize").getSummary());

        // Storing "3" and false, then rebuilding, shows black and flips which lists are enabled.
        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putString("arkaplan", "3").putBoolean("arkafon_var", false).commit();
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("Siyah", pref("arkaplan").getSummary());
        assertEquals("Arka Fonları Özelleştirebilirsiniz", pref("arkafon_var").getSummary());
        assertFalse(pref("arkaplan").isEnabled());
        assertTrue(pref("backcolor").isEnabled());
        assertTrue(pref("txtcolor").isEnabled());
    }

    @Test
    public void backgroundChoiceColoursThePages() {
        open();
        // Entry 1 gives brown; the page takes background colour 2 and text colour 3.
        pick("arkaplan", 1);
        assertEquals("Kahverengi", pref("arkaplan").getSummary());
        assertPageColours(settings.getColor(R.color.page_background2), settings.getColor(R.color.page_background3));

        pick("arkaplan", 2);
        // Entry 2 sets background colour 3 with text colour 1.
        assertPageColours(settings.getColor(R.color.page_background3), settings.getColor(R.color.page_background1));
    }

    @Test
    public void ownColoursReplaceTheBackgroundChoice() {
        open();
        // One tap turns the switch off, handing the page colours to the two colour lists.
        click("arkafon_var");
        assertEquals("Arka Fonları Özelleştirebilirsiniz", pref("arkafon_var").getSummary());
        assertFalse(pref("arkaplan").isEnabled());
        assertTrue(pref("backcolor").isEnabled());
        assertTrue(pref("txtcolor").isEnabled());

        pick("backcolor", 2);
        pick("txtcolor", 4);
        // The stored ints come back as full ARGB colours and reach the page unchanged.
        assertEquals(0xFF000000, Settings.getBackColor(settings));
        assertEquals(0xFFFFFF00, Settings.getTextColor(settings));
        assertPageColours(0xFF000000, 0xFFFFFF00);
    }

    @Test
    public void textSizeIsStoredOnlyByTamam() {
        open();
        click("txtSize");
        Intent intent = shadowOf(settings).getNextStartedActivity();
        Secenek_YaziBoyutu slider = Robolectric.buildActivity(Secenek_YaziBoyutu.class, intent).setup().get();
        SeekBar bar = slider.findViewById(R.id.seek_bar);
        // The slider runs from 0 to 40 and starts at the stored 18.
        assertEquals(40, bar.getMax());
        assertEquals(18, bar.getProgress());
        bar.setProgress(25);
        assertEquals("25", ((TextView) slider.findViewById(R.id.current_value)).getText().toString());
        // Tamam stores 25 and closes the slider.
        slider.findViewById(R.id.btn_tamam).performClick();
        assertTrue(slider.isFinishing());

        // The same intent reopens the slider; Vazgeç closes it without storing 30.
        Secenek_YaziBoyutu again = Robolectric.buildActivity(Secenek_YaziBoyutu.class, intent).setup().get();
        ((SeekBar) again.findViewById(R.id.seek_bar)).setProgress(30);
        again.findViewById(R.id.btn_vazgec).performClick();
        assertTrue(again.isFinishing());

        // Resuming refreshes the summary from the stored size.
        controller.pause().resume();
        assertEquals("Yazı Boyutu 25", pref("txtSize").getSummary());
        reading.pause().resume();
        // The reading screen applies 25 when it resumes.
        assertEquals(25f, page(reading.get(), 0).getTextSize(), 0f);
    }

    @Test
    public void sourceShowsTheVersionAndSourceDialog() {
        open();
        click("kaynak");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.app_name) + "\n" + settings.getString(R.string.title_kaynak),
                shadowOf(dialog).getTitle().toString());
        TextView text = (TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        // The dialog body is a text view inside a scroll view: a version line, then the source
        // text.
        assertEquals("Version: 2.0.0\n" + settings.getString(R.string.summary_kaynak), text.getText().toString());
    }

    @Test
    public void emailDeveloperWritesAMailWithTheSubject() {
        open();
        click("email_developer");
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Settings.getEmailAddress(), mail.getDataString());
        // The subject is the app name and the feedback word inside square brackets.
        assertEquals("[" + settings.getString(R.string.app_name) + " " + settings.getString(R.string.feedback) + "]",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void websiteOpensThePage() {
        open();
        click("website");
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Settings.getFacebookUrl(), view.getDataString());
    }

    @Test
    public void volumeKeySettingOffLetsTheKeysPass() {
        open();
        // One tap turns the volume-key setting off.
        click("gezinme");
        Salavatoku next = Robolectric.buildActivity(Salavatoku.class).setup().get();
        // The key is not consumed, so it passes on and the pager stays at index 0.
        assertFalse(next.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(0, Salavatoku.getPager().getCurrentItem());
    }

    @Test
    public void homeAndBackLeaveTheSettings() {
        open();
        // Home finishes the settings screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        Settings other = Robolectric.buildActivity(Settings.class).setup().get();
        // Back also finishes a settings screen opened directly.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
