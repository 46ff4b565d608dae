package app.phrase.list;

import android.app.Dialog;

/**
 * Runnable that closes the alphabet letter dialog when run. The adapter passed in is not kept.
 */
public class DismissDialogRunnable implements Runnable {
    public final Dialog dialog;

    public DismissDialogRunnable(AlphabetAdapter adapter, Dialog dialog) {
        // Only the dialog is stored; run() needs nothing from the adapter.
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
