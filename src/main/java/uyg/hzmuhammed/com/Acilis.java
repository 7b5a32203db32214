/*
 * Startup screen that decides whether the bundled database must be installed. It compares a
 * version string kept in private preferences with versionFlag. When they match it opens Salavatoku
 * and closes itself; otherwise it starts SetupTask. prepareDatabase copies the database out of the
 * app assets and records versionFlag only after the copy succeeds, so a failed copy is retried on
 * the next launch.
 */
package uyg.hzmuhammed.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import java.io.IOException;

import unnamed.SetupTask;

import uyg.islamiuygulamalar.data.DatabaseHelper;

public class Acilis extends Activity {

	/**
	 * Used both as the preferences file name and as the key inside it.
	 */
	private String PREF_VERSION_CODE_KEY = "uyg.hadisiseriffree.com.Version";
    /**
     * Bumping this value makes every installed copy whose stored string differs go through setup
     * again.
     */
    public static String versionFlag = "200";
    /**
     * Instance field, so the guard only prevents a second SetupTask within this one activity
     * instance.
     */
    private boolean databaseUpdated = false;

    @Override
    public void onBackPressed() {
    	
    	// Ends the whole process instead of the usual back navigation.
    	System.exit(0);

    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.acilis);

		final SharedPreferences prefs = getSharedPreferences(PREF_VERSION_CODE_KEY, Context.MODE_PRIVATE);
        // Defaults to "0" on first install, which never equals versionFlag, so setup runs.
        String currentVersionCode = prefs.getString(PREF_VERSION_CODE_KEY,"0");
        
        if (currentVersionCode.equals(versionFlag)) {
        	
        	startActivity(new Intent(this, Salavatoku.class));
        	// Finished so the startup screen is not left on the back stack under the reader.
        	finish();
        	
        }
        else {
        	
        	if (!databaseUpdated){
                databaseUpdated = true; // flag the db update as having been done.
                new SetupTask(this).execute();
        	}

        }
      
	}

	public final void prepareDatabase()
	    {
	        DatabaseHelper dbHelper = new DatabaseHelper(this);

	        try
	        {
	            dbHelper.copyFromAssets();
	        }
	        catch (IOException e)
	        {
	        	dbHelper.close();
	        	// The version is not written here, so the stored string still differs and setup
	        	// runs again next launch.
	        	return;
	        }
	        dbHelper.close();

	        final SharedPreferences prefs = getSharedPreferences(PREF_VERSION_CODE_KEY, Context.MODE_PRIVATE);
	        final SharedPreferences.Editor editor = prefs.edit();
	        editor.putString(PREF_VERSION_CODE_KEY, versionFlag);
	        // commit writes synchronously.
	        editor.commit();
	    }

	public static void finishActivity(Acilis context){
		context.finish();
		}

	
}
