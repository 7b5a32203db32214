/*
 * Shows the app's settings screen as an ActionBarSherlock preference activity and offers static
 * helpers that read stored display settings. onCreate picks a colour theme from the integer
 * "themes" in a private preferences file. It then inflates the preference list, finds each
 * Preference by key, and fills summaries and enabled states from the default shared preferences.
 * Last, it attaches click and change listeners that each receive this activity. The static getters
 * taking a Settings instance expose its preference fields outside the class. onResume rereads the
 * stored text size each time the screen returns so its summary stays current.
 */
package uyg.hzmuhammed.com;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

import unnamed.EmailDeveloperClickListener;
import unnamed.TextSizeClickListener;
import unnamed.WebsiteClickListener;
import unnamed.SourceClickListener;
import unnamed.BackgroundChangeListener;
import unnamed.BackgroundImageChangeListener;
import unnamed.TextSizeChangeListener;

@SuppressWarnings({ "static-access", "deprecation" })
public class Settings extends SherlockPreferenceActivity {

    // Filled by findPreference in onCreate and null before that, so the instance getters and
    // onResume depend on onCreate having run.
    private Preference textColorPref, textSizePref, websitePref,
            emailDeveloperPref, sourcePref, versionPref, backgroundImagePref,
            backgroundPref, backColorPref;
    // Fixed at 2 in this class and exposed only through getMode.
    private int mode = 2;
    private int textSize = 0;
    // Private preferences file holding the theme index and the temporary text size, separate from
    // the default shared preferences the static readers use.
    private String prefsName = "uyg.hadisiseriffree.com.Genel";

    private ActionBar actionBar;
    private Window window;

    private int theme;

    // These keys must match preferences declared in R.xml.settings, since findPreference returns
    // null for a key it cannot find.
    private static String emailDeveloperKey = "email_developer";
    private static String sourceKey = "kaynak";
    private static String versionKey = "version";
    private static String browsingKey = "gezinme";
    private static boolean browsingDefault = true;
    private static String backgroundImageKey = "arkafon_var";
    private static boolean backgroundImageDefault = true;
    private static String websiteKey = "website";
    private static String emailAddress = "mailto:contact@example.com";
    private static String facebookUrl = "http://www.facebook.com/SamplePage";
    // Initial subject only; onCreate overwrites this static with one built from resources, and the
    // new value stays for the rest of the process.
    private static String emailSubject = "[Hadis-i Şerif Geri Bildirim]";
    private static String backgroundKey = "arkaplan";
    private static String backgroundDefault = "1";
    private static String backColorKey = "backcolor";
    private static int backColorDefault = -7650030;
    private static String textColorKey = "txtcolor";
    private static int textColorDefault = -1;
    private static String textSizeKey = "txtSize";

    public static String getEmailAddress() {
        return emailAddress;
    }

    public static String getEmailSubject() {
        
        return emailSubject;
    }

    public static String getFacebookUrl() {
        return facebookUrl;
    }

    // Takes the activity explicitly and returns its field, which is null until that instance's
    // onCreate has run.
    public static Preference getBackgroundImagePref(Settings instance) {
        return instance.backgroundImagePref;
    }

    public static int getMode(Settings instance) {
        return instance.mode;
    }

    public static Preference getTextSizePref(Settings instance) {
        return instance.textSizePref;
    }

  
    public static Preference getBackgroundPref(Settings instance) {
        return instance.backgroundPref;
    }

    public static Preference getBackColorPref(Settings instance) {
        return instance.backColorPref;
    }

    public static Preference getTextColorPref(Settings instance) {
        return instance.textColorPref;
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, without super, so back always closes this screen.
        finish();
    }

    @Override
    @SuppressLint("InlinedApi") 
    public void onCreate(Bundle savedInstanceState) {

        // A base theme is needed before super.onCreate; later setTheme calls replace it.
        setTheme(R.style.AnaMenu);
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        addPreferencesFromResource(R.xml.settings);
        setTheme(R.style.DarkText);
        getListView().setCacheColorHint(Color.TRANSPARENT);
        setTitle("Ayarlar");
        actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayHomeAsUpEnabled(true);

        try {
            // window is assigned only on Lollipop and newer, and the later setStatusBarColor call
            // is behind the same check, so it is never used unassigned.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        } catch (Exception ex) {
        }

        SharedPreferences p = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Index 5 is used when no theme has been saved.
        theme = p.getInt("themes", 5);

        String barRenk = "";
        // Themes 1 and 2 keep this grey status colour because they do not override statusRenk.
        String statusRenk = "#dedede";
        try {
            // Example: theme 3 on API 21 gives HoloRed_14, an action bar of #CC0000 and a status
            // bar of #b90000.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
                if (theme == 1) {
                    setTheme(R.style.HoloLight_15);
                    barRenk = "#ff000000";
                } else if (theme == 2) {
                    setTheme(R.style.HoloLight_14);
                    barRenk = "#fff3f3f3";
                } else if (theme == 3) {
                    setTheme(R.style.HoloRed_14);
                    barRenk = "#CC0000";
                    statusRenk = "#b90000";
                } else if (theme == 4) {
                    setTheme(R.style.HoloRed_14);
                    barRenk = "#FF8800";
                    statusRenk = "#e57a00";
                } else if (theme == 5) {
                    setTheme(R.style.HoloRed_14);
                    barRenk = "#669900";
                    statusRenk = "#5b8900";
                } else if (theme == 6) {
                    setTheme(R.style.HoloPurple_14);
                    barRenk = "#9933CC";
                    statusRenk = "#892db7";
                } else if (theme == 7) {
                    setTheme(R.style.HoloRed_14);
                    barRenk = "#0099CC";
                    statusRenk = "#0089b7";
                }
            } else {
                // Presetting HoloPurple and #669900 means an index outside 1 to 7 still gets a
                // style here; statusRenk is unused below ICS because the status call needs
                // Lollipop.
                setTheme(R.style.HoloPurple);
                barRenk = "#669900";
                if (theme == 1) {
                    setTheme(R.style.HoloDark);
                    barRenk = "#ff000000";
                } else if (theme == 2) {
                    setTheme(R.style.HoloDark1);
                    barRenk = "#fff3f3f3";
                } else if (theme == 3) {
                    setTheme(R.style.HoloPurple);
                    barRenk = "#CC0000";
                } else if (theme == 4) {
                    setTheme(R.style.HoloPurple);
                    barRenk = "#FF8800";
                } else if (theme == 5) {
                    setTheme(R.style.HoloPurple);
                    barRenk = "#669900";
                } else if (theme == 6) {
                    setTheme(R.style.HoloPurple);
                    barRenk = "#9933CC";
                } else if (theme == 7) {
                    setTheme(R.style.HoloPurple);
                    barRenk = "#0099CC";
                }
            }
            // Both colour calls share one try, so a failure here skips the rest of the styling
            // silently while onCreate carries on.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color
                    .parseColor(barRenk)));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.parseColor(statusRenk));

        } catch (Exception ex) {
        }

        // Gives "[" + app_name + " " + feedback + "]", replacing the literal default.
        emailSubject = "[" + getString(R.string.app_name) + " "
                + getString(R.string.feedback) + "]";

        backColorPref = getPreferenceScreen().findPreference(
                backColorKey);

        textColorPref = getPreferenceScreen().findPreference(
                textColorKey);

        backgroundImagePref = getPreferenceScreen()
                .findPreference(backgroundImageKey);

        versionPref = getPreferenceScreen().findPreference(
                versionKey);
        backgroundPref = getPreferenceScreen().findPreference(
                backgroundKey);
        textSizePref = getPreferenceScreen().findPreference(
                textSizeKey);

        sourcePref = getPreferenceScreen().findPreference(
                sourceKey);

        emailDeveloperPref = getPreferenceScreen()
                .findPreference(emailDeveloperKey);

        websitePref = getPreferenceScreen().findPreference(
                websiteKey);

        // The flag only selects extra data; only versionName is used, as the version row's
        // summary.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (NameNotFoundException e) {

            e.printStackTrace();
        }

        String version = pInfo.versionName;

        versionPref.setSummary(version);

        // Reads the default shared preferences: "1" and "2" each get their own label, and any
        // other stored value falls through to the third.
        String backColor = getBackgroundValue(getBaseContext());
        if (backColor.equals("1")) {
            backgroundPref.setSummary("Beyaz");
        } else if (backColor.equals("2")) {
            backgroundPref.setSummary("Kahverengi");
        } else {
            backgroundPref.setSummary("Siyah");
        }
        // Image on disables both colour pickers and enables the background list, and image off
        // does the reverse, so one group is editable at a time.
        if (isBackgroundImageEnabled(getBaseContext())) {
            backgroundImagePref.setSummary("Sistem Arka Fonlarını Kullanabilirsiniz");
            backColorPref.setEnabled(false);
            textColorPref.setEnabled(false);
            backgroundPref.setEnabled(true);
           
        } else {
            backgroundImagePref.setSummary("Arka Fonları Özelleştirebilirsiniz");
            backColorPref.setEnabled(true);
            textColorPref.setEnabled(true);
            backgroundPref.setEnabled(false);
          
        }

        // Every listener is built with this activity, so it can reach the preference fields
        // through the static getters.
        emailDeveloperPref
                .setOnPreferenceClickListener(new EmailDeveloperClickListener(
                        this));

        textSizePref.setOnPreferenceClickListener(new TextSizeClickListener(
                this));

        websitePref.setOnPreferenceClickListener(new WebsiteClickListener(this));

        sourcePref.setOnPreferenceClickListener(new SourceClickListener(this));

        backgroundPref
                .setOnPreferenceChangeListener(new BackgroundChangeListener(
                        this));

        backgroundImagePref
                .setOnPreferenceChangeListener(new BackgroundImageChangeListener(
                        this));

        // textSizePref carries both a click listener and this change listener.
        textSizePref
                .setOnPreferenceChangeListener(new TextSizeChangeListener(
                        this));

    }

    // Uses the default shared preferences, not the prefsName file; returns "1" when unset.
    public static String getBackgroundValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(backgroundKey, backgroundDefault);
    }

    // Returns backColorDefault when no colour has been saved.
    public static int getBackColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
                backColorKey, backColorDefault);
    }

    public static int getTextColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
                textColorKey, textColorDefault);
    }

    // True unless the browsing preference has been stored as false.
    public static boolean isBrowsingEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(browsingKey, browsingDefault);
    }

    // Same key the background-image preference uses, so onCreate reads the value the user last
    // chose; default true.
    public static boolean isBackgroundImageEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(backgroundImageKey, backgroundImageDefault);
    }

    // on create Dialog
    @Override
    @SuppressWarnings("unused")
	protected Dialog onCreateDialog(int id) {
        // Stays null for any id other than 2, or when the package lookup fails, so the caller then
        // gets no dialog.
        Dialog dialog = null;
        switch (id) {
        case 2:
            try {
                String version = getPackageManager().getPackageInfo(
                        getPackageName(), PackageManager.GET_META_DATA).versionName;
                String title = getString(R.string.app_name);
                title += "\n" + getString(R.string.title_kaynak);
                // Produces "Version: " followed by the installed versionName.
                String message = String.format("Version: %s", version);
                String kaynak = getString(R.string.summary_kaynak);
                ScrollView scrollView = new ScrollView(this);
                TextView textView = new TextView(this);
                // The span text is concatenated into a plain String by setText below, so Linkify
                // scans the whole message, version line included.
                SpannableString spannableString = new SpannableString(kaynak);
                textView.setPadding(5, 5, 5, 5);
                // The version line and the resource text are separated by a newline in one
                // TextView.
                textView.setText(message + "\n" + spannableString);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(
                        R.color.light));
                textView.setSingleLine(false);
                // Wrapping the TextView in a ScrollView lets long resource text scroll inside the
                // dialog.
                scrollView.addView(textView);
                // This must run after setText because it scans the text already set.
                Linkify.addLinks(textView, Linkify.ALL);

                // The OK button has a null listener, so pressing it only dismisses the dialog.
                dialog = new AlertDialog.Builder(Settings.this)
                        .setTitle(title).setCancelable(true).setIcon(
                                R.drawable.logo).setPositiveButton(
                                getString(android.R.string.ok), null).setView(
								scrollView).create();
                // Leaves the switch once the dialog is built; on NameNotFoundException control
                // falls to the outer break with dialog still null.
                break;
            } catch (NameNotFoundException e) {
            }

            break;
        }
        return dialog;
    }

    @Override
    @SuppressWarnings("rawtypes")
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Home is the up arrow enabled in onCreate, and it closes the screen just like back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            // Any other item goes to the superclass, whose result is returned unchanged.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences p = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Reads key "yaziboyutu_tmp0" with a default of 18; a stored 22 gives the summary "Yazı
        // Boyutu 22".
        textSize = p.getInt("yaziboyutu_tmp" + String.valueOf(0), 18);
        textSizePref.setSummary("Yazı Boyutu " + String.valueOf(textSize));
    }

}
