/*
 * Loads the hadith pages off the main thread behind a progress dialog, then wires up the screen.
 * On completion it hides the header progress, installs a HadithPagerAdapter, attaches the pager to
 * the page indicator along with a page-change listener, sets the counter and title text, and
 * returns to the saved page.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;

import uyg.hzmuhammed.com.Salavatoku;

public final class LoadDataTask extends AsyncTask<Object, String, Object>{
	@Override
	protected final void onPreExecute() {progressDialog.show();}

	@Override
	protected final  Object doInBackground(Object ... params){return initData();}
	@Override
	protected final void onPostExecute(Object result){
		// The adapter must be set on the pager before the indicator is bound to it, and the saved
		// page is restored only once both are in place.
		Salavatoku.getHeaderProgress(activity).setVisibility(View.GONE);
		Salavatoku.setPagerAdapter(activity,new HadithPagerAdapter(activity.getSupportFragmentManager()));
		Salavatoku.getPager().setAdapter(Salavatoku.getPagerAdapter(activity));
		Salavatoku.getPageIndicator(activity).setViewPager(Salavatoku.getPager());
		Salavatoku.getPageIndicator(activity).setOnPageChangeListener(new PageSelectedListener(activity));
		// The counter starts at 1 out of the loaded total, for example "1/120".
		Salavatoku.hadisCountView.setText("1/"+String.valueOf(Salavatoku.hadisPages.size()));
		Salavatoku.hadisTitleView.setText("\u00c7ocukluk D\u00f6nemi");
		
		Salavatoku.getPager().setCurrentItem(Salavatoku.getSavedPage(activity));
		progressDialog.dismiss();
	}
	final Salavatoku activity;
	private ProgressDialog progressDialog;
	public LoadDataTask(Salavatoku salavatoku){activity = salavatoku;progressDialog = new ProgressDialog(salavatoku);}
	/**
	 * Either checked exception from loading is dropped, and onPostExecute still builds the pager
	 * from whatever hadisPages holds.
	 */
	private Void initData() {try {Salavatoku.loadHadisPages(activity);} catch (InvalidKeyException e) {} catch (UnsupportedEncodingException e) {}return null;}
}
