/*
 * Shows one page of text in a scrolling row layout, with its font size and colours read from
 * stored settings. The text comes from the fragment arguments in onCreate; onCreateView builds the
 * views with the stored size; onResume reloads the size and reapplies either plain colours or one
 * of three preset backgrounds, so changes made elsewhere show when the page comes back.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uyg.hzmuhammed.com.R;
import uyg.hzmuhammed.com.Settings;

public final class HadithFragment extends Fragment {

	 /**
	  * Placeholder only; onCreate replaces it with the "text" argument before any view is built.
	  */
	 private String text="???";
		private int textSize;
		private TextView textView;
		/**
		 * Size last applied to textView, kept so onResume only resizes when the stored value has
		 * changed.
		 */
		private int lastTextSize;
		private RelativeLayout container;
     /**
      * The text is kept in the fragment arguments, so a fragment that is restored after the
      * activity is recreated still has it.
      */
     public static HadithFragment newInstance(String text){
         HadithFragment hadithFragment=new HadithFragment();
         Bundle arguments=new Bundle();
         arguments.putString("text", text);
         hadithFragment.setArguments(arguments);
         return hadithFragment;
     }
 
     @Override
     public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         text=getArguments().getString("text");
     }
 
     @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
         View rootView = inflater.inflate(R.layout.hadis_row,
                 container, false);
         this.container = (RelativeLayout) rootView.findViewById(R.id.LLayout);
         // Read here as well as in onResume so the first layout already uses the stored size.
         lastTextSize=loadTextSize();
         textView = (TextView) rootView.findViewById(R.id.txt_hadis);
         // A leading newline puts a blank line above the text.
         textView.setText("\n"+text);
         textView.setTextSize(lastTextSize);
         return rootView;
     }
     private int loadTextSize() {
         // The key is "yaziboyutu_tmp" followed by "0"; with nothing stored the size defaults to
         // 18.
         return getActivity().getSharedPreferences("uyg.hadisiseriffree.com.Genel",Context.MODE_PRIVATE).getInt("yaziboyutu_tmp" + String.valueOf(0), 18);
     }
     
     @Override
	public final void onResume(){
    	 super.onResume();

         // If the size was changed elsewhere, for example from 18 to 22, the new value is applied
         // here when the page returns.
         textSize=loadTextSize();
         if(lastTextSize!=textSize){
	         lastTextSize=textSize;
	         textView.setTextSize(textSize);
         }
         // Without a background image, the stored background colour goes on both the container and
         // the text view so they match, and the stored text colour is used.
         if(!Settings.isBackgroundImageEnabled(getActivity())){
	         int bcol=Settings.getBackColor(getActivity());
	         int tcol=Settings.getTextColor(getActivity());
	         container.setBackgroundColor(bcol);
	         textView.setBackgroundColor(bcol);
	         textView.setTextColor(tcol);
         }else{
        	 // The stored value must parse as an integer or parseInt throws; values other than 1,
        	 // 2 and 3 leave the current colours as they are.
        	 int bgVal=Integer.parseInt(Settings.getBackgroundValue(getActivity()));
        	 if(bgVal == 1){
        		 container.setBackgroundColor(getResources().getColor(R.color.page_background1));
        		 textView.setBackgroundColor(getResources().getColor(R.color.page_background1));
        		 textView.setTextColor(getResources().getColor(R.color.page_background3));
        	 }else if(bgVal == 2){
        		 container.setBackgroundColor(getResources().getColor(R.color.page_background2));
        		 textView.setBackgroundColor(getResources().getColor(R.color.page_background2));
        		 textView.setTextColor(getResources().getColor(R.color.page_background3));
        	 }else if(bgVal == 3){
        		 container.setBackgroundColor(getResources().getColor(R.color.page_background3));
        		 textView.setBackgroundColor(getResources().getColor(R.color.page_background3));
        		 textView.setTextColor(getResources().getColor(R.color.page_background1));
        	 }
         }
    }

	   
}
