package callback;

import android.view.View;

/**
 * The click listener data binding generates for a layout's click expressions: each listener carries
 * the source id of its view and hands it back to the binding, which runs that view's expression.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final ActionCallback callback;

    public final int sourceId;

    public ActionClickListener(ActionCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }

    /** The binding that runs the click expression of the view with the given source id. */
    public interface ActionCallback {
        void onClick(int sourceId);
    }
}
