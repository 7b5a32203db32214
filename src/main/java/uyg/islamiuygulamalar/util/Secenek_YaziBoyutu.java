/*
 * Shows a dialog-styled screen with a slider for picking a text size from 0 to 40. The size is
 * read from and saved to private preferences under a key suffixed with the static prefIndex, so
 * each index keeps its own size. The slider listener keeps currentSize and its label in step; OK
 * commits that value and closes, and cancel closes without saving.
 */
package uyg.islamiuygulamalar.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import uyg.hzmuhammed.com.R;

public final class Secenek_YaziBoyutu extends Activity implements OnSeekBarChangeListener {

	private final int maxSize = 40;
	private final int minSize = 0;
	String prefsName = "uyg.hadisiseriffree.com.Genel";
	/**
	 * Shared by all instances, so it must be set before this screen starts.
	 */
	public static int prefIndex = 0; 
	
	private TextView currentValueView;
	private SeekBar seekBar;
	
	int currentSize;
	 
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
		
		SharedPreferences prefs = getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		// With prefIndex 2 the key is "yaziboyutu_tmp2"; 18 is used when nothing has been saved
		// under it.
		currentSize = prefs.getInt("yaziboyutu_tmp" + String.valueOf(prefIndex), 18);
	 
		// Window features must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		
        // The Holo dialog theme is applied only above API level 10.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) { 
	    	this.setTheme(android.R.style.Theme_Holo_Dialog);
		} 
		setContentView(R.layout.dialog_slider);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo);
		
		setTitle(getResources().getString(R.string.yazi_boyutu) + "\t\t\t\t\t\t\t\t");
 
		((TextView) findViewById(R.id.min_value)).setText(Integer.toString(minSize));
		((TextView) findViewById(R.id.max_value)).setText(Integer.toString(maxSize));
 
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		seekBar.setMax(maxSize);
		// Since minSize is 0, progress equals the size: a saved 18 gives progress 18, and SeekBar
		// clamps values above 40 to the maximum.
		final int initialProgress = currentSize - minSize;
		// The progress is set before the listener is attached, so onProgressChanged does not run
		// while currentValueView is still null.
		seekBar.setProgress(initialProgress);
		seekBar.setOnSeekBarChangeListener(this);
		
		currentValueView = (TextView) findViewById(R.id.current_value);
		currentValueView.setText(Integer.toString(currentSize));
		
		final Button btn_tamam = (Button)findViewById(R.id.btn_tamam);
		final Button btn_vazgec = (Button)findViewById(R.id.btn_vazgec);
		 
	    btn_tamam.setOnClickListener(new View.OnClickListener() { 
	        public void onClick(View v) {
	        	SharedPreferences prefs = getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
	    		SharedPreferences.Editor editor = prefs.edit();
	    		editor.putInt("yaziboyutu_tmp" + String.valueOf(prefIndex), currentSize);
	    		// commit writes synchronously, so the value is stored before the screen closes.
	    		editor.commit(); 
	        	finish();
	        }
	    });

	    btn_vazgec.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	finish();
	        }
	    });
	    
	  }
 
	@Override
	public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
		// Progress 25 gives size 25; both listener callbacks below are left empty because only the
		// value matters.
		currentSize = minSize + progress;
		currentValueView.setText(Integer.toString(currentSize));
	}
	 
	@Override
	public final void onStartTrackingTouch(SeekBar seek) {
        // not used
    }

	@Override
	public final void onStopTrackingTouch(SeekBar seek) {
        // not used
    }
}
