/*
 * Key listener for a SearchView that empties its text field on a long press of key code 67 (the
 * delete key). It returns true only for that event, so every other key press falls through to
 * normal handling.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    public SearchKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        SearchView searchView = this.searchView;
        Intrinsics.checkNotNullParameter(searchView, "$this_apply");
        boolean z = false;
        // A long press on the delete key clears the whole query.
        if (keyEvent.isLongPress() && i == 67) {
            // The inner text field is looked up by the appcompat search_src_text id; if it is
            // absent, the long press is still consumed without clearing anything.
            EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            if (editText != null) {
                editText.setText("");
            }
            z = true;
        }
        return z;
    }
}
