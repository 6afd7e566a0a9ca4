/*
 * Forwards each NFC tag that the reader callback reports to the listener stored on the main
 * activity at that moment. The listener is read again on every tag, so the activity can replace or
 * clear it between scans.
 */
package app.main.binding;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.selsanex.ui.activities.main.MainActivity;

import nfc.tag.TagListener;

import pf.j_2;

public final class NfcTagCallback implements NfcAdapter.ReaderCallback {
    public final MainActivity activity;

    public NfcTagCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        int index = MainActivity.INITIAL_INDEX;
        MainActivity mainActivity = activity;
        j_2.f("this$0", mainActivity);
        // A null listener means the discovered tag is ignored.
        TagListener listener = mainActivity.nfcCallback;
        if (listener != null) {
            j_2.e("it", tag);
            listener.onTagDiscovered(tag);
        }
    }
}
