package app.checkedout.ui;

import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

import app.strings.CheckoutStringKey;
import app.barcode.NavigationHelper;

import java.util.List;
import java.util.Map;

/**
 * Mapping function over CheckoutViewModel values: id 0 picks the current account's list, and any
 * other id builds the title text.
 */
public final class CheckoutTitleFunction implements l.a_2 {
    public final int id;
    public final CheckoutViewModel viewModel;

    public CheckoutTitleFunction(CheckoutViewModel checkoutViewModel, int i) {
        this.id = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object apply_2(Object obj) {
        int i = this.id;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                pf.j_2.f("this$0", checkoutViewModel);
                // Lists are keyed by the current account id. When there is no entry, the fixed
                // value ef.v_2.j is returned instead.
                List list = (List) map.get(checkoutViewModel.sessionStorage.getCurrentAccountId());
                return list != null ? ef.t_2.e3((Iterable) list) : ef.v_2.j;
            default:
                Integer num = (Integer) obj;
                pf.j_2.f("this$0", checkoutViewModel);
                pf.j_2.e("it", num);
                // A positive count gives the "many" string, with its count argument built from
                // "(", the number and ")". Zero or a negative count falls back to the checkout
                // policy text.
                if (num.intValue() > 0) {
                    return NavigationHelper.formatString(checkoutViewModel, CheckoutStringKey.CHECKOUT_ITEM_MANY.getKey(), ef.b0_2.s2(new df.i_2[]{new df.i_2<>("count", androidx.appcompat.app.h_2.f("(", num.intValue(), ")"))}));
                }
                return (String) checkoutViewModel.checkoutPolicy.getValue();
        }
    }
}
