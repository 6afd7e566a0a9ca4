/*
 * Lays out a web content screen with a toolbar, tabs, a pager and three included child bindings: a
 * loading placeholder, a results bar and filter chips. Setters, child changes and the view model's
 * title LiveData each set their own dirty bit, and executeBindings masks those bits to decide
 * which views to refresh before flushing every child binding in the same pass. invalidateAll and
 * setLifecycleOwner are passed on to the children, and hasPendingBindings checks them too, so the
 * screen counts as idle only when its own flags and all three children are clean.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.search.ui.PaginationControls;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.webcontent.WebContentViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.banner.NavigationIcon;

public final class WebContentBinding extends BaseWebContentBinding {
   /**
    * Ten binding slots; includes tells mapBindings which layouts are included under which parent
    * slot.
    */
   public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
   public static final SparseIntArray viewIndexes;
   public long dirtyFlags = -1L;

   static {
      // Under slot 0, the root, loading_web_content is included and its binding goes to slot 5;
      // under slot 2, item_result_layout goes to slot 3 and item_pagination to slot 4.
      includes.setIncludes(0, new String[]{"loading_web_content"}, new int[]{5}, new int[]{R.layout.loading_web_content});
      includes.setIncludes(2, new String[]{"item_result_layout", "item_pagination"}, new int[]{3, 4}, new int[]{R.layout.item_result_layout, R.layout.item_pagination});
      viewIndexes = new SparseIntArray();
      viewIndexes.put(R.id.appBarLayout, 6);
      viewIndexes.put(R.id.contentContainer, 7);
      viewIndexes.put(R.id.tabLayout, 8);
      viewIndexes.put(R.id.viewPager, 9);
   }

   public WebContentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIndexes));
   }

   private WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (NestedScrollView)bindings[7], (ShimmerBinding6)bindings[5], (FilterChipsBinding)bindings[4], (SearchResultBarBindingBase)bindings[3], (TabLayout)bindings[8], (Toolbar)bindings[1], (ViewPager2)bindings[9]);
      // Each included child is registered as contained so its rebind requests run through this
      // parent; headerLayout is the loading binding from slot 5, filterChips slot 4 and
      // resultLayout slot 3.
      ViewDataBinding header = this.headerLayout;
      if (header != null) {
         setContainedBinding(header);
      }

      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      ((LinearLayout)bindings[2]).setTag((Object)null);
      ViewDataBinding filters = this.filterChips;
      if (filters != null) {
         setContainedBinding(filters);
      }

      ViewDataBinding footer = this.resultLayout;
      if (footer != null) {
         setContainedBinding(footer);
      }

      this.toolbar.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids map to bits: 0 header gives 1, 1 filter chips gives 2, 2 title LiveData
      // gives 4, 3 results bar gives 8; only fieldId 0 marks a change, and any other id returns
      // false.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               }

               SearchResultBarBindingBase footer = (SearchResultBarBindingBase)object;
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }

               return changed;
            }

            // local field 2 is the view model's title
            androidx.lifecycle.MutableLiveData title = (androidx.lifecycle.MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }

            return changed;
         }

         FilterChipsBinding filters = (FilterChipsBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      ShimmerBinding6 header = (ShimmerBinding6)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passing the owner to each child lets their own LiveData bindings observe with the same
      // lifecycle as this screen.
      this.resultLayout.setLifecycleOwner(lifecycleOwner);
      this.filterChips.setLifecycleOwner(lifecycleOwner);
      this.headerLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setContent(PaginationControls content) {
      this.item = content;
      synchronized(this) {
         // Bit 16 is the content bit, covered by the 0x90 mask that hands the controls to
         // filterChips.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.content);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(WebContentViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 64 feeds two masks: 0xc4 re-reads the title and 0xc0 rebinds toolbar navigation.
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PaginationControls content = this.item;
      WebContentViewModel viewModel = this.viewModel;
      // 0x90 is the content bit 16 plus the full-rebind bit 128.
      long contentChanged = 0x90L & flags;
      // 0xa0 includes bit 32, which this class never sets, so clearText runs only after
      // invalidateAll.
      long resultChanged = 0xa0L & flags;
      // 0xc4 is the title LiveData bit 4, the view model bit 64 and the full-rebind bit 128.
      // Example: a new title value sets only 4, so the toolbar title updates while navigation,
      // under mask 0xc0, is left alone.
      long titleChanged = 0xc4L & flags;
      String title;
      if (titleChanged != 0L) {
         LiveData titleData;
         if (viewModel != null) {
            titleData = viewModel.getTitle();
         } else {
            titleData = null;
         }

         // Registers the view model's title as local field 2, replacing any earlier registration,
         // so later value changes call onFieldChange with id 2; a null view model unregisters it.
         this.updateLiveDataRegistration(2, titleData);
         if (titleData != null) {
            // Reads the current value at once; the cast expects the LiveData to hold a String.
            title = (String)titleData.getValue();
         } else {
            title = null;
         }
      } else {
         title = null;
      }

      if (contentChanged != 0L) {
         // The PaginationControls from setContent is handed to the filter chips binding as its
         // item.
         this.filterChips.setItem(content);
      }

      if (resultChanged != 0L) {
         this.resultLayout.clearText();
      }

      if (titleChanged != 0L) {
         this.toolbar.setTitle(title);
      }

      // Only invalidateAll sets 128, so the accessibility heading is applied once per full rebind.
      if ((0x80L & flags) != 0L) {
         ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
      }

      if ((flags & 0xc0L) != 0L) {
         ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
      }

      // Flushes every child's pending bindings on each pass, whether or not any of this binding's
      // own bits were set.
      this.resultLayout.executePendingBindings();
      this.filterChips.executePendingBindings();
      this.headerLayout.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Children are checked outside the lock, one after another, stopping at the first with
      // pending work.
      if (this.resultLayout.hasPendingBindings()) {
         return true;
      }

      if (this.filterChips.hasPendingBindings()) {
         return true;
      }

      if (this.headerLayout.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces all bits with 128, which every mask in executeBindings includes, so all views
         // bound here are refreshed; the children are invalidated after the flag is set and before
         // the rebind request.
         this.dirtyFlags = 128L;
      }

      this.resultLayout.invalidateAll();
      this.filterChips.invalidateAll();
      this.headerLayout.invalidateAll();
      this.requestRebind();
   }
}
