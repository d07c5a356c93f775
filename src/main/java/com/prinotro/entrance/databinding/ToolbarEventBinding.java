/*
 * Binds the views of a collapsing toolbar layout: the toolbar itself, a search field, filter and
 * lock buttons, and a sync area with a partial-sync switch and two info texts. Callers either
 * inflate the layout or pass an existing one to bind. bind resolves all eleven child views by id
 * in a fixed order and returns a binding only if every one is present; the first absent view
 * causes a NullPointerException naming its id. Fields are final and set once, so a binding always
 * describes one view tree.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.entrance.R;

public final class ToolbarEventBinding implements ViewBinding {
  /**
   * Typed as CollapsingToolbarLayout, which bind enforces by casting the view it receives.
   */
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout switchGroup;

  @NonNull
  public final SwitchCompat switchSyncPartial;

  @NonNull
  public final ConstraintLayout syncGroup;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView txtSyncInfo;

  @NonNull
  public final TextView txtSyncType;

  @NonNull
  public final LinearLayout viewControls;

  @NonNull
  public final ConstraintLayout viewSync;

  private ToolbarEventBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ImageButton btnLock, @NonNull EditText edtSearch,
      @NonNull ConstraintLayout switchGroup, @NonNull SwitchCompat switchSyncPartial,
      @NonNull ConstraintLayout syncGroup, @NonNull CustomToolbar toolbar,
      @NonNull TextView txtSyncInfo, @NonNull TextView txtSyncType,
      @NonNull LinearLayout viewControls, @NonNull ConstraintLayout viewSync) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnLock = btnLock;
    this.edtSearch = edtSearch;
    this.switchGroup = switchGroup;
    this.switchSyncPartial = switchSyncPartial;
    this.syncGroup = syncGroup;
    this.toolbar = toolbar;
    this.txtSyncInfo = txtSyncInfo;
    this.txtSyncType = txtSyncType;
    this.viewControls = viewControls;
    this.viewSync = viewSync;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not applied, since there is no
    // container to generate them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent generate layout parameters without adding
    // the view, so the optional addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.toolbar_event, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id naming the view that
      // failed; e.g. if only view_sync were absent, the ten earlier lookups pass and id ends as
      // R.id.view_sync.
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.switch_group;
      ConstraintLayout switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switch_sync_partial;
      SwitchCompat switchSyncPartial = ViewBindings.findChildViewById(rootView, id);
      if (switchSyncPartial == null) {
        break missingId;
      }

      id = R.id.sync_group;
      ConstraintLayout syncGroup = ViewBindings.findChildViewById(rootView, id);
      if (syncGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_sync_info;
      TextView txtSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncInfo == null) {
        break missingId;
      }

      id = R.id.txt_sync_type;
      TextView txtSyncType = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncType == null) {
        break missingId;
      }

      id = R.id.view_controls;
      LinearLayout viewControls = ViewBindings.findChildViewById(rootView, id);
      if (viewControls == null) {
        break missingId;
      }

      id = R.id.view_sync;
      ConstraintLayout viewSync = ViewBindings.findChildViewById(rootView, id);
      if (viewSync == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the root itself to be a
      // CollapsingToolbarLayout, otherwise ClassCastException is thrown instead of a binding.
      return new ToolbarEventBinding((CollapsingToolbarLayout) rootView, btnFilter, btnLock,
          edtSearch, switchGroup, switchSyncPartial, syncGroup, toolbar, txtSyncInfo, txtSyncType,
          viewControls, viewSync);
    }
    // The numeric id is turned into its resource name so the message says which view is missing
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
