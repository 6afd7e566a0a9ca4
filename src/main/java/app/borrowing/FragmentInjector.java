/*
 * Contract the generated component is cast to so it can inject BorrowingFragment.
 */
package app.borrowing;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;

public interface FragmentInjector {
    void inject(BorrowingFragment borrowingFragment);
}
