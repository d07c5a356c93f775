/*
 * Binds the report filter screen's layout, R.layout.activity_entrance_report_filter, to typed
 * fields. inflate builds the tree and passes the root to bind, which resolves seven required
 * children by id and keeps the RelativeLayout root for getRoot. Only a fully resolved set produces
 * an instance. Otherwise the first absent id ends bind with a NullPointerException naming it.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.design.ui.tab.ThemedTab;
import com.prinotro.entrance.R;

public final class ActivityEntranceReportFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DSButton btnConfirm;

  /**
   * This is typed as a FrameLayout container. txtSearch is a separate field, and bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ThemedTab tabbar;

  @NonNull
  public final View tapOverlay;

  @NonNull
  public final DSEditText txtSearch;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * The ViewPager is handed out bare, with no adapter attached by this class. The caller must
   * supply the adapter and link it with tabbar.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityEntranceReportFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull DSButton btnConfirm, @NonNull FrameLayout searchLayout,
      @NonNull ThemedTab tabbar, @NonNull View tapOverlay, @NonNull DSEditText txtSearch,
      @NonNull TextView txtSubtitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.searchLayout = searchLayout;
    this.tabbar = tabbar;
    this.tapOverlay = tapOverlay;
    this.txtSearch = txtSearch;
    this.txtSubtitle = txtSubtitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and the real attach happens just
    // below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrance_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceReportFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run in a fixed order from btn_confirm to view_pager, and the first null stops
    // the rest.
    missingId: {
      id = R.id.btn_confirm;
      DSButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ThemedTab tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tap_overlay;
      View tapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tapOverlay == null) {
        break missingId;
      }

      id = R.id.txt_search;
      DSEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Otherwise it throws ClassCastException here,
      // after all seven lookups have passed.
      return new ActivityEntranceReportFilterBinding((RelativeLayout) rootView, btnConfirm,
          searchLayout, tabbar, tapOverlay, txtSearch, txtSubtitle, viewPager);
    }
    // If only view_pager were missing, id would still hold R.id.view_pager here, and the message
    // would end with id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
