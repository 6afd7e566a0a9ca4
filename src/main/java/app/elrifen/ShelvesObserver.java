/*
 * Drives the shelves screen from LiveData, with the branch picked by the constructor's type. Type
 * 0 receives a dashboard section, rebuilds the adapter list from the view model's shelves summary
 * plus an optional carousel, and sets up the toolbar. Type 1 swaps the toolbar avatar for an
 * initials badge, and any other type shows a success snackbar after a card action. All branches
 * reach views through the held fragment's binding.
 */
package app.elrifen;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.ElriFenBinding;

import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.Shelve;
import com.selsanex.core.datamodels.ShelvesInfo;
import com.selsanex.helpers.Presenter;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.librarycard.SwitchMode;

import app.barcode.NavigationHelper;

import kotlin.Pair;

import app.ui.adapter.SectionDividerItem;

import app.ratings.ui.SnackbarUtils;

import app.strings.ShelfStringKey;

import androidx.core.view.MenuItemCompat;

import app.ui.helpers.MessageTone;

import app.core.ViewState;

import app.webview.WebViewFragmentArgs;

public final class ShelvesObserver implements Observer {
    public final int type;
    public final ElriFenFragment fragment;

    public ShelvesObserver(ElriFenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int i = this.type;
        ElriFenFragment shelvesFragment = this.fragment;
        switch (i) {
            case 0:
                DashboardSection myDashboardSection = (DashboardSection) it;
                // The list is rebuilt only when the summary is a ViewState.Success; otherwise the
                // adapter keeps its current list and the incoming section is ignored, though the
                // toolbar is still set up.
                Object obj = shelvesFragment.getElriFenViewModel().getShelvesSummary().getValue();
                ShelvesInfo viewData = obj instanceof ViewState.Success ? (ShelvesInfo) ((ViewState.Success) obj).getResult() : null;
                if (viewData != null) {
                    ListAdapter adapter = shelvesFragment.listAdapter;
                    ElriFenViewModel stringsDataSource = shelvesFragment.getElriFenViewModel();
                    ArrayList listItems = new ArrayList();
                    List list = viewData.getSummary().getShelves();
                    Iterator listItemIterator = list.iterator();
                    // Each shelf yields two entries, a shelf row then a divider, so n shelves give
                    // 2n items before any dashboard section.
                    while (listItemIterator.hasNext()) {
                        Shelve shelf = (Shelve) listItemIterator.next();
                        ShelfStringKey nameKey = shelf.nameKey();
                        String shelfTitle;
                        // The title is the localized string for the shelf's key, falling back to
                        // the raw shelf name when there is no key or the lookup returns null.
                        if (nameKey == null || (shelfTitle = stringsDataSource.getString(nameKey.getKey())) == null) {
                            shelfTitle = shelf.getName();
                        }
                        String shelfItemNumber = String.valueOf(shelf.getCount());
                        ShelfItem2.Shelf.SizeAttributes sizeAttributes = new ShelfItem2.Shelf.SizeAttributes(ShelfItem2.Shelf.SizeAttributes.Margin.NONE, ShelfItem2.Shelf.SizeAttributes.Padding.REGULAR);
                        NavigationFlow flow;
                        // Maps the raw name to a navigation flow: completed, in_progress and
                        // for_later each get their own flow, and every other name gets
                        // SHELVES_DEFAULT.
                        switch(shelf.getName()) {
                            case "completed":
                                flow = NavigationFlow.SHELVES_COMPLETED;
                                break;
                            case "in_progress":
                                flow = NavigationFlow.SHELVES_IN_PROGRESS;
                                break;
                            case "for_later":
                                flow = NavigationFlow.SHELVES_FOR_LATER;
                                break;
                            default:
                                flow = NavigationFlow.SHELVES_DEFAULT;
                        }
                        // The web view is opened with the shelf's key, or ShelfStringKey.SHELVES
                        // when it has none, under the MY_SHELVES presenter.
                        ShelfStringKey key = shelf.nameKey();
                        if (key == null) {
                            key = ShelfStringKey.SHELVES;
                        }
                        String param = key.getKey();
                        Presenter presenter = Presenter.MY_SHELVES;
                        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs(param, flow, presenter, null, true);
                        NavDestination.WebView navAction = new NavDestination.WebView(webViewFragmentArgs);
                        listItems.add(new ShelfItem2.Shelf(shelfTitle, sizeAttributes, shelfItemNumber, navAction));
                        listItems.add(SectionDividerItem.INSTANCE);
                    }
                    // Only the section's first DashboardData is read; an empty section list, a
                    // missing inner list or a non-List value all collapse to an empty list, which
                    // adds nothing.
                    if (myDashboardSection != null) {
                        DashboardData dashboardData = myDashboardSection.getList().isEmpty() ? null : myDashboardSection.getList().get(0);
                        List list2 = dashboardData != null ? dashboardData.getList() : null;
                        List dashboardListItems = list2 instanceof List ? list2 : null;
                        List sectionListItems = dashboardListItems == null ? Collections.emptyList() : dashboardListItems;
                        if (!sectionListItems.isEmpty()) {
                            // When there are items, a header and a carousel are appended; the
                            // header uses the localized title, or "No Name" if the title is null
                            // or has no string.
                            String title = myDashboardSection.getTitle();
                            String sectionHeaderTitle;
                            if (title == null || (sectionHeaderTitle = stringsDataSource.getString(title)) == null) {
                                sectionHeaderTitle = "No Name";
                            }
                            listItems.add(new ShelfItem2.SectionHeader(sectionHeaderTitle, null));
                            listItems.add(new ShelfItem2.Carousel(sectionListItems, null));
                        }
                    }
                    // Example: shelves completed with 3 items and for_later with 0, plus a section
                    // holding items, give six entries: shelf "3", divider, shelf "0", divider,
                    // header, carousel.
                    adapter.submitList(listItems);
                }
                ElriFenBinding binding = shelvesFragment.binding;
                Toolbar toolbar = binding.toolbar;
                NavigationHelper.setupToolbar(toolbar);
                return;
            case 1:
                // The avatar image is hidden and the initials shown; the initials view, the switch
                // item's title and its tooltip all carry the view model's accessibility title.
                String initials = (String) it;
                ElriFenBinding avatarBinding = shelvesFragment.binding;
                Toolbar avatarToolbar = avatarBinding.toolbar;
                // A missing action view or avatar view is skipped, but the result of
                // findSwitchItem is used directly.
                View actionView = shelvesFragment.findSwitchItem(avatarToolbar).getActionView();
                CircleImageView circleImageView = actionView != null ? (CircleImageView) actionView.findViewById(R.id.avatar) : null;
                if (circleImageView != null) {
                    circleImageView.setVisibility(8);
                }
                TextView initialsView = shelvesFragment.findInitialsView(avatarToolbar);
                if (initialsView != null) {
                    initialsView.setVisibility(0);
                    initialsView.setText(initials);
                    initialsView.setContentDescription(shelvesFragment.getElriFenViewModel().getAccessibilityTitle());
                }
                MenuItem switchItem = shelvesFragment.findSwitchItem(avatarToolbar);
                switchItem.setTitle(shelvesFragment.getElriFenViewModel().getAccessibilityTitle());
                MenuItemCompat.setTooltipText(switchItem, shelvesFragment.getElriFenViewModel().getAccessibilityTitle());
                return;
            default:
                // The value is a pair of a success flag and a SwitchMode; only a true flag shows a
                // snackbar, with the confirm text for MANUAL and the remove text for any other
                // mode.
                Pair actionResult = (Pair) it;
                if (((Boolean) actionResult.getFirst()).booleanValue()) {
                    ViewDataBinding viewDataBinding = shelvesFragment.binding;
                    View root = viewDataBinding.getRoot();
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(root);
                    SnackbarUtils.styleSnackbar(snackbar, actionResult.getSecond() == SwitchMode.MANUAL ? shelvesFragment.getLibraryCardViewModel().getConfirmText().getValue() : shelvesFragment.getLibraryCardViewModel().getRemoveText().getValue(), MessageTone.SUCCESS);
                    snackbar.show();
                }
                return;
        }
    }
}
