/*
 * For any button on the info dialog, dismisses that dialog and then ends the whole process with
 * System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import uyg.hzmuhammed.com.Salavatoku;

public final class ExitClickListener implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Salavatoku.getInfoDialog().dismiss();
        System.exit(0);
    }
    
}
