/*
 * Maps view-model LiveData values into display values, with the id fixed at construction choosing
 * the mapping: id 0 picks the current user's list out of a map keyed by user id, and any other id
 * turns an item count into a title string.
 */
package app.checkedout.ui;

import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

import app.strings.CheckoutStringKey;
import app.barcode.NavigationHelper;

import java.util.List;
import java.util.Map;

public final class CheckoutTitleFunction implements androidx.arch.core.util.Function {
    public final int id;
    public final CheckoutViewModel viewModel;

    public CheckoutTitleFunction(CheckoutViewModel checkoutViewModel, int i) {
        this.id = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.id;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                List list = (List) map.get(checkoutViewModel.getSharedPreferenceStorage().getCurrentUserId());
                // A missing entry yields an empty list; a present one is returned as a new list
                // built from it.
                return list != null ? kotlin.collections.CollectionsKt.toList((Iterable) list) : kotlin.collections.CollectionsKt.emptyList();
            default:
                Integer num = (Integer) obj;
                // For a count of 3 the CHECKOUT_ITEM_MANY string is formatted with count "(3)";
                // zero or a negative count falls back to the checkout policy's current value,
                // which may be null.
                if (num.intValue() > 0) {
                    return NavigationHelper.formatString(checkoutViewModel, CheckoutStringKey.CHECKOUT_ITEM_MANY.getKey(), kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("count", "(" + num.intValue() + ")")));
                }
                return (String) checkoutViewModel.getCheckoutPolicy().getValue();
        }
    }
}
