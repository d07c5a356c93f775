/*
 * Binds the event list fragment layout to typed fields: a filter field with a clear button and
 * progress bar, a swipe-to-refresh container, tabs with a view pager, a snackbar coordinator and
 * an included sync info view. inflate builds the tree from fragment_event_list and passes its root
 * to bind. bind finds each child by id, wraps the sync view in its own nested binding, and throws
 * with the name of the first missing id. Fields are final, so a binding stays tied to the one tree
 * it was built from; a new tree needs a new binding.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prinotro.event.R;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  /**
   * The same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout eventListFragment;

  /**
   * Nested binding for the included sync view, so its children are reached through it rather than
   * by further lookups.
   */
  @NonNull
  public final ViewSyncInfoBinding layoutSync;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EditText txtFilter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind; the argument order must match its single call
   * there.
   */
  private FragmentEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull CoordinatorLayout coordinatorSnackbar,
      @NonNull ConstraintLayout eventListFragment, @NonNull ViewSyncInfoBinding layoutSync,
      @NonNull ProgressBar searchProgress, @NonNull SwipeRefreshLayout swipeRefreshList,
      @NonNull TabLayout tabLayout, @NonNull EditText txtFilter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.coordinatorSnackbar = coordinatorSnackbar;
    this.eventListFragment = eventListFragment;
    this.layoutSync = layoutSync;
    this.searchProgress = searchProgress;
    this.swipeRefreshList = swipeRefreshList;
    this.tabLayout = tabLayout;
    this.txtFilter = txtFilter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the root its layout params; with attachToParent false the root is not
   * added, and with true it is added at once, so parent must then be non-null or addView throws.
   */
  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null. Example: if tab_layout is missing, every earlier view is
    // found, id is set to R.id.tab_layout, the lookup fails, and the message names tab_layout;
    // txt_filter and view_pager are never looked up.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar;
      CoordinatorLayout coordinatorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbar == null) {
        break missingId;
      }

      // Cast without a lookup, so id still holds R.id.coordinator_snackbar; no break follows, so
      // it is not reported for this step. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout eventListFragment = (ConstraintLayout) rootView;

      id = R.id.layout_sync;
      View layoutSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutSync == null) {
        break missingId;
      }
      // Runs only after the sync view was found, so ViewSyncInfoBinding.bind always receives a
      // non-null view.
      ViewSyncInfoBinding binding_layoutSync = ViewSyncInfoBinding.bind(layoutSync);

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_list;
      SwipeRefreshLayout swipeRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      EditText txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the binding never holds a null field.
      return new FragmentEventListBinding((ConstraintLayout) rootView, btnClear, coordinatorSnackbar,
          eventListFragment, binding_layoutSync, searchProgress, swipeRefreshList, tabLayout,
          txtFilter, viewPager);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
