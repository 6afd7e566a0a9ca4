/*
 * Contract the fragment component is cast to for injecting an ElriFenFragment.
 */
package app.elrifen;

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment;

public interface FragmentInjector {
    void inject(ElriFenFragment elriFenFragment);
}
