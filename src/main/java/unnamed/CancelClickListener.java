/*
 * Handles the jump dialog's Cancel button: clearing the selected page before closing makes the
 * cancel handler skip any page change.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        dialog.selectedPage = null;
        dialog.close();
    }

    final JumpDialog dialog;

    CancelClickListener(JumpDialog jumpdialog)
    {
        dialog = jumpdialog;
    }
}
