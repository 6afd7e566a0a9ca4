package app.ui.helpers

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Swallows the back key, so a dialog that must be answered stays open.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
