package ui.binding.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * Forwards edits to the listener. Only onTextChanged reports, so each edit gives one call to onChange();
 * a null listener makes every callback a no-op.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final InverseBindingListener listener;

    public TextChangeWatcher(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        InverseBindingListener listener = this.listener;
        if (listener != null) {
            listener.onChange();
        }
    }
}
