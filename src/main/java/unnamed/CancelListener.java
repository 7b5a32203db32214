/*
 * Runs when the jump dialog is cancelled, which its close() ends in: it reads the chosen page,
 * removes dialog 1, then moves to that page if one was chosen.
 */
package unnamed;

import android.content.DialogInterface;

import uyg.hzmuhammed.com.Salavatoku;

public final class CancelListener implements DialogInterface.OnCancelListener{
	
	final Salavatoku activity;

	@Override
	public final void onCancel(DialogInterface dialog){
		// The page is read before removeDialog(1) so the value is taken from the dialog while it
		// still exists.
		Integer page = ((JumpDialog)dialog).getSelectedPage();
		activity.removeDialog(1);
		if (page != null){activity.setCurrentPage(page);}
	}
	public CancelListener(Salavatoku s) { activity = s; }

}
