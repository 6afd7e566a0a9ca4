/*
 * Acts on a target with an argument, both fixed at construction along with an integer code. Code 0
 * opens the library named by the argument String in an AppSwitcherActivity. Any other code passes
 * an OtherInformationItem argument to an EventsFooterHolder's click callback.
 */
package app.ui.clicks;

import android.view.View;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;

import app.locations.detail.LocationDetailAdapter;

import app.dashboard.events.EventsFooterHolder;

import app.ui.recycler.ClickCallback;

public final class ArgumentClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object argument;

    public ArgumentClickListener(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((AppSwitcherActivity) target).openLibrary((String) argument);
                break;
            default: {
                EventsFooterHolder holder = (EventsFooterHolder) target;
                LocationDetailAdapter.ListItem.OtherInformationItem model =
                        (LocationDetailAdapter.ListItem.OtherInformationItem) argument;
                // The callback is read once into a local, so the null check and the call see the
                // same value. With no callback set, the click is ignored.
                ClickCallback<LocationDetailAdapter.ListItem.OtherInformationItem> clickCallback = holder.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(model);
                }
                break;
            }
        }
    }
}
