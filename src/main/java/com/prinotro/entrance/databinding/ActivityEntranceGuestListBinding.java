/*
 * Binds the guest list screen's layout, R.layout.activity_entrance_guest_list, to typed fields.
 * inflate creates the tree and passes its root to bind, which resolves eleven required children by
 * id, wraps the included toolbar in its own ToolbarEventBinding and reuses the RelativeLayout root
 * as fullLayout. Construction happens only after every lookup succeeds, so all fields are non-null
 * on a returned instance. The first absent id ends binding with a NullPointerException carrying
 * that id's resource name.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.button.DSImageButton;
import com.prinotro.design.ui.tab.ThemedTab;
import com.prinotro.entrance.R;

public final class ActivityEntranceGuestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout barCheckin;

  @NonNull
  public final LinearLayout barScanner;

  @NonNull
  public final DSButton btnCancel;

  @NonNull
  public final DSButton btnCheckin;

  @NonNull
  public final DSImageButton btnScanner;

  /**
   * This is not a separate child, because bind assigns the root itself here. fullLayout and
   * getRoot() therefore return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fullLayout;

  /**
   * This holds a nested binding rather than a View. The include's own children are reached through
   * includeToolbar, not through fields of this class.
   */
  @NonNull
  public final ToolbarEventBinding includeToolbar;

  @NonNull
  public final CoordinatorLayout snackContainer;

  @NonNull
  public final ThemedTab tabs;

  @NonNull
  public final View tapOverlay;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEntranceGuestListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout barCheckin,
      @NonNull LinearLayout barScanner, @NonNull DSButton btnCancel, @NonNull DSButton btnCheckin,
      @NonNull DSImageButton btnScanner, @NonNull RelativeLayout fullLayout,
      @NonNull ToolbarEventBinding includeToolbar, @NonNull CoordinatorLayout snackContainer,
      @NonNull ThemedTab tabs, @NonNull View tapOverlay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barCheckin = barCheckin;
    this.barScanner = barScanner;
    this.btnCancel = btnCancel;
    this.btnCheckin = btnCheckin;
    this.btnScanner = btnScanner;
    this.fullLayout = fullLayout;
    this.includeToolbar = includeToolbar;
    this.snackContainer = snackContainer;
    this.tabs = tabs;
    this.tapOverlay = tapOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the real attach happens below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrance_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceGuestListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id first and breaks on null, so the first absent view in this order is the
    // only one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bar_checkin;
      LinearLayout barCheckin = ViewBindings.findChildViewById(rootView, id);
      if (barCheckin == null) {
        break missingId;
      }

      id = R.id.bar_scanner;
      LinearLayout barScanner = ViewBindings.findChildViewById(rootView, id);
      if (barScanner == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      DSButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_checkin;
      DSButton btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.btn_scanner;
      DSImageButton btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, even if include_toolbar and the later ids
      // are present.
      RelativeLayout fullLayout = (RelativeLayout) rootView;

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The found include root is bound right away. If that call throws, the exception leaves bind
      // before snack_container is looked up.
      ToolbarEventBinding binding_includeToolbar = ToolbarEventBinding.bind(includeToolbar);

      id = R.id.snack_container;
      CoordinatorLayout snackContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      ThemedTab tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tap_overlay;
      View tapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tapOverlay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // fullLayout and the cast rootView are passed as two arguments but are one object.
      return new ActivityEntranceGuestListBinding((RelativeLayout) rootView, appbar, barCheckin,
          barScanner, btnCancel, btnCheckin, btnScanner, fullLayout, binding_includeToolbar,
          snackContainer, tabs, tapOverlay, viewPager);
    }
    // If, say, the layout lacks tabs, id still holds R.id.tabs here, and the message ends with
    // id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
