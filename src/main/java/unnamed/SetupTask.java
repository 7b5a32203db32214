/*
 * Runs Acilis.prepareDatabase off the main thread behind a progress dialog. When it finishes it
 * shows a completion toast, dismisses the dialog, starts the Salavatoku activity and finishes the
 * opening activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import uyg.hzmuhammed.com.Acilis;
import uyg.hzmuhammed.com.Salavatoku;

public final class SetupTask extends AsyncTask<Object, String, Object>{
	@Override
	protected final void onPreExecute() {progressDialog.show();}

	@Override
	protected final  Object doInBackground(Object ... params){activity.prepareDatabase();return null;}
	@Override
	protected final void onPostExecute(Object result){Toast.makeText(activity,"Bilgilerin Haz\u0131rlanma \u0130\u015flemi Sona Erdi...", Toast.LENGTH_LONG).show();
		// The next activity is started before the opening one is finished, so the user moves
		// straight on to the reading screen.
		progressDialog.dismiss();Intent intent = new Intent(activity, Salavatoku.class);activity.startActivity(intent);
		Acilis.finishActivity(activity);
	}
	final Acilis activity;
	private ProgressDialog progressDialog;
	public SetupTask(Acilis acilis){activity = acilis;progressDialog = new ProgressDialog(acilis);}
}
