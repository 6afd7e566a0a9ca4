/*
 * Binds the search screen's view model to a toolbar, a title view and six included layouts. Each
 * LiveData the model exposes is registered in a local slot, so a change reaches onFieldChange and
 * raises that slot's bit in mDirtyFlags. setViewModel raises bit 2048 and invalidateAll sets bit
 * 4096. executeBindings snapshots the flags, rereads only the LiveData whose bits are set, pushes
 * the values to the toolbar, title and includes, and then runs every include's pending bindings.
 * Lifecycle, pending checks and invalidation are each forwarded to the includes.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.ViewState;
import app.banner.NavigationIcon;
import app.search.ui.SearchType;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingAdaptersKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchFragmentBindingImpl extends SearchBinding {
   /**
    * Ten binding slots; the layouts included under slots 0 and 1 are described in the static
    * block.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
   /**
    * Maps view ids that carry no binding expression to their slot, here only the app bar in slot
    * 9.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits 1 to 1024 follow local field ids 0 to 10, bit 2048 is the view model and bit 4096 is a
    * full rebind; 6144 in the masks below is 2048 | 4096.
    */
   public long mDirtyFlags = -1;
   /**
    * Included error layout, which receives the results state and the view model as its handler in
    * executeBindings.
    */
   public final ActionButtonsBinding errorLayout;

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in any include also counts; they are checked in a fixed order, stopping at
      // the first that has some.
      if (this.inputSearchLayout.hasPendingBindings()) {
         return true;
      } else if (this.contentLayout.hasPendingBindings()) {
         return true;
      } else if (this.loadingLayout.hasPendingBindings()) {
         return true;
      } else if (this.errorLayout.hasPendingBindings()) {
         return true;
      } else if (this.suggestions.hasPendingBindings()) {
         return true;
      } else {
         return this.savedSearches.hasPendingBindings();
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot of a registered LiveData or included binding; only fieldId 0 is
      // acted on, and it raises bit 1 << localFieldId, so slot 5 raises 32 and slot 10 raises
      // 1024.
      switch (localFieldId) {
         case 0:
            LiveData subtitleData = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
               }

               return true;
            }

            return false;
         case 1:
            SearchFilterBinding2 searchLayoutBinding = (SearchFilterBinding2)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
               }

               return true;
            }

            return false;
         case 2:
            LiveData liveData = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4L;
               }

               return true;
            }

            return false;
         case 3:
            SearchBaseBinding headerBinding = (SearchBaseBinding)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 8L;
               }

               return true;
            }

            return false;
         case 4:
            liveData = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 16L;
               }

               return true;
            }

            return false;
         case 5:
            liveData = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 32L;
               }

               return true;
            }

            return false;
         case 6:
            ShimmerBinding loadingBinding = (ShimmerBinding)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 64L;
               }

               return true;
            }

            return false;
         case 7:
            liveData = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 128L;
               }

               return true;
            }

            return false;
         case 8:
            liveData = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 256L;
               }

               return true;
            }

            return false;
         case 9:
            SearchResultsListBindingBase listBinding = (SearchResultsListBindingBase)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 512L;
               }

               return true;
            }

            return false;
         case 10:
            listBinding = (SearchResultsListBindingBase)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1024L;
               }

               return true;
            }

            return false;
         default:
            return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Every include gets the same owner, so the LiveData they observe follows this screen's
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.inputSearchLayout.setLifecycleOwner(lifecycleOwner);
      this.contentLayout.setLifecycleOwner(lifecycleOwner);
      this.loadingLayout.setLifecycleOwner(lifecycleOwner);
      this.errorLayout.setLifecycleOwner(lifecycleOwner);
      this.suggestions.setLifecycleOwner(lifecycleOwner);
      this.savedSearches.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setViewModel(SearchViewModel searchViewModel) {
      // The model is stored before bit 2048 is raised so the triggered pass reads it; every mask
      // in executeBindings except the lone 4096 check includes 2048, so a new model rereads and
      // rebinds nearly everything.
      this.viewModel = searchViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2048L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are read and cleared in one locked step, so changes arriving during the pass set
         // bits for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SearchViewModel model = this.viewModel;
      String subtitle;
      String tabTitle;
      NavigationIcon navigationIcon;
      String emptyHeader;
      Object resultsState;
      SearchType selectedTab;
      String headerTitle;
      boolean isSearchTab;
      // 6581 is the union of the LiveData masks used below (6144 plus bits 1, 4, 16, 32, 128 and
      // 256); if none of these bits is set, every value stays null.
      if ((6581L & dirtyFlags) != 0L) {
         // 6145 is 6144 | 1: the subtitle LiveData in slot 0 is reread on its own change, on a new
         // model or on a full rebind.
         if ((dirtyFlags & 6145L) != 0L) {
            LiveData subtitleLive;
            if (model != null) {
               subtitleLive = model.getSubtitleTextLive();
            } else {
               subtitleLive = null;
            }

            // Registering slot 0 replaces whatever LiveData was observed there before, and passing
            // null leaves the slot with none.
            this.updateLiveDataRegistration(0, subtitleLive);
            if (subtitleLive != null) {
               subtitle = (String)subtitleLive.getValue();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }

         // headerTitle is read directly from the tab title, which is registered in slot 8 below, so
         // it is refreshed on tab title change, model change or full rebind.
         headerTitle = (dirtyFlags & 6400L) != 0L && model != null ? model.getTabTitle().getValue() : null;
         // 6148 is 6144 | 4, the selected tab in slot 2.
         if ((dirtyFlags & 6148L) != 0L) {
            LiveData selectedTabLive;
            if (model != null) {
               selectedTabLive = model.getSelectedTabLive();
            } else {
               selectedTabLive = null;
            }

            this.updateLiveDataRegistration(2, selectedTabLive);
            if (selectedTabLive != null) {
               selectedTab = (SearchType)selectedTabLive.getValue();
            } else {
               selectedTab = null;
            }

            // Only SearchType.SEARCH enables the filter; a null or any other tab gives false.
            if (selectedTab == SearchType.SEARCH) {
               isSearchTab = true;
            } else {
               isSearchTab = false;
            }
         } else {
            selectedTab = null;
            isSearchTab = false;
         }

         // 6160 is 6144 | 16, the results state in slot 4.
         if ((dirtyFlags & 6160L) != 0L) {
            LiveData<Object> resultsLive;
            if (model != null) {
               resultsLive = (LiveData) model.getResultsState();
            } else {
               resultsLive = null;
            }

            this.updateLiveDataRegistration(4, resultsLive);
            if (resultsLive != null) {
               resultsState = resultsLive.getValue();
            } else {
               resultsState = null;
            }
         } else {
            resultsState = null;
         }

         // 6176 is 6144 | 32, the empty header in slot 5.
         if ((dirtyFlags & 6176L) != 0L) {
            LiveData<String> emptyHeaderLive;
            if (model != null) {
               emptyHeaderLive = model.getEmptyHeader();
            } else {
               emptyHeaderLive = null;
            }

            this.updateLiveDataRegistration(5, emptyHeaderLive);
            if (emptyHeaderLive != null) {
               emptyHeader = emptyHeaderLive.getValue();
            } else {
               emptyHeader = null;
            }
         } else {
            emptyHeader = null;
         }

         // 6272 is 6144 | 128, the dismiss action in slot 7, whose value is the toolbar's
         // navigation icon.
         if ((dirtyFlags & 6272L) != 0L) {
            LiveData dismissActionLive;
            if (model != null) {
               dismissActionLive = model.getDismissActionLive();
            } else {
               dismissActionLive = null;
            }

            this.updateLiveDataRegistration(7, dismissActionLive);
            if (dismissActionLive != null) {
               navigationIcon = (NavigationIcon)dismissActionLive.getValue();
            } else {
               navigationIcon = null;
            }
         } else {
            navigationIcon = null;
         }

         // 6400 is 6144 | 256, the tab title in slot 8.
         if ((dirtyFlags & 6400L) != 0L) {
            LiveData<String> tabTitleLive;
            if (model != null) {
               tabTitleLive = model.getTabTitle();
            } else {
               tabTitleLive = null;
            }

            this.updateLiveDataRegistration(8, tabTitleLive);
            if (tabTitleLive != null) {
               tabTitle = tabTitleLive.getValue();
            } else {
               tabTitle = null;
            }
         } else {
            tabTitle = null;
         }
      } else {
         subtitle = null;
         isSearchTab = false;
         headerTitle = null;
         selectedTab = null;
         resultsState = null;
         emptyHeader = null;
         navigationIcon = null;
         tabTitle = null;
      }

      // The selected tab sets both filter flags and is also passed to the input layout as its sort
      // option.
      if ((dirtyFlags & 6148L) != 0L) {
         this.contentLayout.setFilterEnabled(isSearchTab);
         this.inputSearchLayout.setFilterEnabled(isSearchTab);
         this.inputSearchLayout.setSortOption(selectedTab);
      }

      // Includes that take the whole model are updated only when the model is set or on a full
      // rebind; the error layout gets the model as its handler.
      if ((6144L & dirtyFlags) != 0L) {
         this.contentLayout.setViewModel(model);
         this.errorLayout.setHandler(model);
         this.savedSearches.setViewModel(model);
         this.suggestions.setViewModel(model);
      }

      if ((dirtyFlags & 6176L) != 0L) {
         // The empty header is shown as the input layout's hint.
         this.inputSearchLayout.setHint(emptyHeader);
      }

      if ((dirtyFlags & 6400L) != 0L) {
         // headerTitle and tabTitle both come from the tab title LiveData, used here as content
         // description and as title.
         this.inputSearchLayout.setContentDescription(headerTitle);
         this.inputSearchLayout.setTabTitle(tabTitle);
      }

      // The subtitle goes both to the input layout and to the title text view.
      if ((dirtyFlags & 6145L) != 0L) {
         this.inputSearchLayout.setSubtitle(subtitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, subtitle);
      }

      if ((dirtyFlags & 6160L) != 0L) {
         // The results state is cast to ViewState and handed to both the loading and error
         // layouts, so both follow the same state.
         ShimmerBinding loading = this.loadingLayout;
         ViewState state = (ViewState)resultsState;
         loading.setItem(state);
         this.errorLayout.setItem(state);
      }

      if ((dirtyFlags & 6272L) != 0L) {
         // The toolbar gets the navigation icon and the model, with null and false for the last
         // two arguments.
         ToolbarNavigationKt.setToolbarNavigation(this.toolbar, navigationIcon, model, null, (Boolean)false);
      }

      // Bit 4096 is set only by invalidateAll, so the title's focus state is applied after
      // construction and on later full invalidations, not on LiveData changes.
      if ((dirtyFlags & 4096L) != 0L) {
         BindingAdaptersKt.setFocusState(this.title, (Boolean)true, null);
      }

      // Includes run their own pending bindings last, after this pass has pushed new values into
      // them, and they do so on every pass whatever bits were set.
      this.inputSearchLayout.executePendingBindings();
      this.contentLayout.executePendingBindings();
      this.loadingLayout.executePendingBindings();
      this.errorLayout.executePendingBindings();
      this.suggestions.executePendingBindings();
      this.savedSearches.executePendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flags are overwritten with 4096 rather than or-ed; every mask in executeBindings
         // includes 4096, so the next pass rebinds everything.
         this.mDirtyFlags = 4096L;
      }

      // Each include is invalidated too, so a full rebind reaches the whole screen.
      this.inputSearchLayout.invalidateAll();
      this.contentLayout.invalidateAll();
      this.loadingLayout.invalidateAll();
      this.errorLayout.invalidateAll();
      this.suggestions.invalidateAll();
      this.savedSearches.invalidateAll();
      this.requestRebind();
   }

   static {
      // Slot 0, the root, holds five includes in slots 4 to 8. Slot 6 is
      // shared_empty_error_layout, and slots 7 and 8 are both search_suggestions_content_layout.
      // Listed in the layout's order (the two lists first, under the field), as includes are matched in order.
      INCLUDES.setIncludes(0, new String[]{
         "search_suggestions_content_layout", "search_suggestions_content_layout", "search_main_content_layout", "custom_search_loading_layout", "shared_empty_error_layout"
      }, new int[]{7, 8, 4, 5, 6}, new int[]{
         com.selsanex.surreypl.R.layout.search_suggestions_content_layout,
         com.selsanex.surreypl.R.layout.search_suggestions_content_layout,
         com.selsanex.surreypl.R.layout.search_main_content_layout,
         com.selsanex.surreypl.R.layout.custom_search_loading_layout,
         com.selsanex.surreypl.R.layout.shared_empty_error_layout
      });
      // Slot 1 holds one include, custom_search_general_layout, placed in slot 3.
      INCLUDES.setIncludes(1, new String[]{"custom_search_general_layout"}, new int[]{3}, new int[]{com.selsanex.surreypl.R.layout.custom_search_general_layout});
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The app bar has an id but no bindings, so it is found by id and placed in slot 9.
      viewsWithIds.put(com.selsanex.surreypl.R.id.searchAppBarLayout, 9);
   }

   public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Ten slots are mapped using the include and id tables from the static block.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
   }

   private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (SearchFilterBinding2) bindings[4],
         (SearchBaseBinding) bindings[3],
         (ShimmerBinding) bindings[5],
         (SearchResultsListBindingBase) bindings[8],
         (AppBarLayout) bindings[9],
         (Toolbar) bindings[1],
         (SearchResultsListBindingBase) bindings[7],
         (TextView) bindings[2]
      );
      // Each non-null include is linked to this binding as its container.
      ViewDataBinding included = this.contentLayout;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.inputSearchLayout;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.loadingLayout;
      if (included != null) {
         setContainedBinding(included);
      }

      ((android.view.ViewGroup) bindings[0]).setTag(null);
      // errorLayout is taken from slot 6 here, not from the superclass constructor.
      included = (ViewDataBinding) bindings[6];
      this.errorLayout = (ActionButtonsBinding) included;
      if (included != null) {
         setContainedBinding(included);
      }

      included = this.savedSearches;
      if (included != null) {
         setContainedBinding(included);
      }

      // Tags are cleared on the toolbar and title, the root is tagged with this binding, and
      // invalidateAll schedules the first full bind.
      this.toolbar.setTag(null);
      included = this.suggestions;
      if (included != null) {
         setContainedBinding(included);
      }

      this.title.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }
}
