/*
 * Binds the guest filter screen's layout, R.layout.activity_entrance_guest_filter, to typed
 * fields. inflate builds the view tree and hands its root to bind, which looks up six required
 * children by id and stores them with the RelativeLayout root. An instance exists only after every
 * lookup has succeeded, so callers can use each field without null checks.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.entrance.R;

public final class ActivityEntranceGuestFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DSButton btnConfirm;

  @NonNull
  public final DSButton btnMarkAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View tapOverlay;

  @NonNull
  public final DSEditText txtSearch;

  @NonNull
  public final TextView txtSubtitle;

  private ActivityEntranceGuestFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull DSButton btnConfirm, @NonNull DSButton btnMarkAll, @NonNull RecyclerView list,
      @NonNull View tapOverlay, @NonNull DSEditText txtSearch, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnMarkAll = btnMarkAll;
    this.list = list;
    this.tapOverlay = tapOverlay;
    this.txtSearch = txtSearch;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceGuestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceGuestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching stays false here. Attaching is done just below by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrance_guest_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceGuestFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so later views go unchecked and
    // each call reports one missing id at most.
    missingId: {
      id = R.id.btn_confirm;
      DSButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_mark_all;
      DSButton btnMarkAll = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // This is reached only when all six lookups returned views. The cast requires rootView to be
      // a RelativeLayout, or it throws ClassCastException instead of the missing-view error.
      return new ActivityEntranceGuestFilterBinding((RelativeLayout) rootView, btnConfirm,
          btnMarkAll, list, tapOverlay, txtSearch, txtSubtitle);
    }
    // getResourceName turns the raw integer into a readable name, for example one ending in
    // id/txt_search when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
