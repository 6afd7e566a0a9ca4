/*
 * Data-binding helpers for text views. setTextIfChanged writes text only when the displayed
 * content would differ. bindTextWatcher installs a TextChangeWatcher that forwards every text
 * change to an InverseBindingListener and removes the watcher stored by an earlier call. Because
 * setText fires TextWatcher callbacks, the guarded setter keeps an equal value from reaching the
 * listener a second time. The three nested interfaces each declare one callback.
 */
package ui.binding.text;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.textfield.TextInputEditText;

import com.selsanex.surreypl.R;

public final class TextViewBindings {

    public interface AttributeChangedListener {
        void onAttributeChanged();
    }

    public interface InverseChangeListener {
        void onInverseChanged();
    }

    public interface ValueChangedListener {
        void onValueChanged();
    }

    /**
     * Skips the write when the new value is the same object, null against empty text, an equal
     * Spanned, or a plain sequence with the same characters.
     */
    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        CharSequence text = textView.getText();
        if (charSequence == text) {
            return;
        }
        // Null counts as equal to empty text, so clearing an already empty view does nothing.
        if (charSequence == null && text.length() == 0) {
            return;
        }
        // Spanned values are compared with equals, so span differences can force a write; other
        // values are compared character by character, so a String and a StringBuilder both holding
        // "ab" count as equal.
        if (charSequence instanceof Spanned) {
            if (charSequence.equals(text)) {
                return;
            }
        } else if (contentEquals(charSequence, text)) {
            return;
        }
        textView.setText(charSequence);
    }

    /**
     * A null listener removes any earlier watcher and installs none.
     */
    public static void bindTextWatcher(TextInputEditText textInputEditText, InverseBindingListener listener) {
        TextChangeWatcher textChangeWatcher = null;
        if (listener != null) {
            textChangeWatcher = new TextChangeWatcher(listener);
        }
        int i = R.id.textWatcher;
        int noTag = BindingDefaults.NO_TAG;
        // The previous watcher is kept as a view tag so that it can be replaced
        Object tag = textInputEditText.getTag(i);
        // The new watcher is stored under R.id.textWatcher before the old one is removed, so the
        // tag always names the watcher attached last.
        textInputEditText.setTag(i, textChangeWatcher);
        TextWatcher textWatcher2 = (TextWatcher) tag;
        if (textWatcher2 != null) {
            textInputEditText.removeTextChangedListener(textWatcher2);
        }
        if (textChangeWatcher != null) {
            textInputEditText.addTextChangedListener(textChangeWatcher);
        }
    }

    private static boolean contentEquals(CharSequence charSequence, CharSequence charSequence2) {
        // A null and a non-null sequence differ; two nulls are equal.
        if ((charSequence == null) != (charSequence2 == null)) {
            return false;
        }
        if (charSequence != null) {
            int length = charSequence.length();
            // Length is compared first, so "abc" against "ab" fails without a character loop.
            if (length != charSequence2.length()) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (charSequence.charAt(i) != charSequence2.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
