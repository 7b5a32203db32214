/*
 * Hands a tap on the dialog's jump button to JumpDialog.jump(), which checks the entered number.
 */
package unnamed;

import android.view.View;

final class JumpClickListener implements View.OnClickListener{
	@Override
	public final void onClick(View view){
		dialog.jump();
	}
	final JumpDialog dialog;
    JumpClickListener(JumpDialog jumpdialog){
        dialog = jumpdialog;
    }
}
