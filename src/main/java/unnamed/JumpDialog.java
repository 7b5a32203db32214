/*
 * A dialog asking for a page or hadith number, with jump and cancel buttons. Callers set mode,
 * maxPage and context before it is shown; onCreate picks the wording from mode and opens the
 * keyboard. jump() accepts only numbers from 1 to maxPage and stores the value in selectedPage,
 * while the cancel button clears it. Both paths end in close(), which hides the keyboard and
 * cancels the dialog so an attached OnCancelListener can read getSelectedPage().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import uyg.hzmuhammed.com.R;

public final class JumpDialog extends Dialog{
    /**
     * Used only for the Toast messages in jump(); the constructor does not assign it, so callers
     * set it.
     */
    public Context context;
    /**
     * Mode 1 selects the page wording; any other value selects the hadith wording. It is read in
     * onCreate, so it has to be set first.
     */
    public byte mode = 0;
    /**
     * Upper bound accepted by jump(); while it is 0 every entry is rejected as too large.
     */
    public int maxPage = 0;
    /**
     * Null means no jump; set only by a valid entry in jump() and cleared by the cancel button.
     */
    Integer selectedPage = null;
    private String label = "";
	public JumpDialog(Context context){super(context);}
    
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jumpto);
        if(mode == 1){
            setTitle(R.string.jump_dialog_title1);
            label = "Sayfa No";
        }else{
            setTitle(R.string.jump_dialog_title);
            label = "Hadis No";
        }
        ((Button)findViewById(R.id.jumpButton)).setOnClickListener(new JumpClickListener(this));
        ((Button)findViewById(R.id.jumpCancel)).setOnClickListener(new CancelClickListener(this));
        EditText edittext = (EditText)findViewById(R.id.page_field);
        if(mode == 1){
        	edittext.setHint(R.string.page_hint1);
        }else{
        	edittext.setHint(R.string.page_hint);
        }
        InputMethodManager inputmethodmanager = (InputMethodManager)edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard opens with the dialog.
        inputmethodmanager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    
    public final Integer getSelectedPage(){return selectedPage;}
    
    public final void jump(){
        EditText edittext = (EditText)findViewById(R.id.page_field);
        String input = edittext.getText().toString().trim();
        // Text that is not a number falls back to 0 and so gets the zero message below.
        int page = 0;
        try{            
        	page = Integer.parseInt(input);
        }catch(NumberFormatException e){
        	page = 0;
        }
        // With maxPage 50: "abc" or "0" shows the zero message, "51" shows the too-large message,
        // and "7" stores 7 and closes. The dialog stays open after either message.
        if(page <= 0)
        {
        	Toast.makeText(context, label+" S\u0131f\u0131r Olamaz!", Toast.LENGTH_SHORT).show();
        }else if(page>maxPage){
        	Toast.makeText(context, label+" "+String.valueOf(maxPage)+" Numaras\u0131ndan B\u00fcy\u00fck Olamaz!", Toast.LENGTH_SHORT).show();
        }else{
        	if(page > 0 && page <= maxPage){
        		selectedPage = page;
        	}else{
        		selectedPage = null;
        	}
        	close();
        }
    }
    
    /**
     * Hides the keyboard first, then cancel() makes the dialog fire its cancel listener.
     */
    public final void close(){
        EditText edittext = (EditText)findViewById(R.id.page_field);
        InputMethodManager inputmethodmanager = (InputMethodManager)edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmethodmanager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        cancel();
    }
}
