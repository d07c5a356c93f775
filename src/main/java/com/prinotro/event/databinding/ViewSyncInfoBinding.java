/*
 * Binds the view_sync_info layout: a ConstraintLayout root with two nested ConstraintLayout
 * groups, a SwitchCompat, an ImageView, three TextViews and a plain View. The inflate overloads
 * route through bind, which looks up eight children in order. If all are found, it builds the
 * binding with the root itself as a ninth reference; the first missing child instead raises an
 * exception naming its id.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.event.R;

public final class ViewSyncInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as View, so subclass-specific methods need a cast.
   */
  @NonNull
  public final View btnSwitch;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ConstraintLayout switchGroup;

  @NonNull
  public final SwitchCompat switchSyncPartial;

  @NonNull
  public final ConstraintLayout syncGroup;

  @NonNull
  public final TextView txtSyncInfo;

  @NonNull
  public final TextView txtSyncProgress;

  @NonNull
  public final TextView txtSyncType;

  @NonNull
  public final ConstraintLayout viewSync;

  private ViewSyncInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSwitch,
      @NonNull ImageView imgArrow, @NonNull ConstraintLayout switchGroup,
      @NonNull SwitchCompat switchSyncPartial, @NonNull ConstraintLayout syncGroup,
      @NonNull TextView txtSyncInfo, @NonNull TextView txtSyncProgress,
      @NonNull TextView txtSyncType, @NonNull ConstraintLayout viewSync) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.imgArrow = imgArrow;
    this.switchGroup = switchGroup;
    this.switchSyncPartial = switchSyncPartial;
    this.syncGroup = syncGroup;
    this.txtSyncInfo = txtSyncInfo;
    this.txtSyncProgress = txtSyncProgress;
    this.txtSyncType = txtSyncType;
    this.viewSync = viewSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout parameters to the inflater, and
    // attaching is done next. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_sync_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyncInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the construction to the throw, carrying in id the child not
    // found. For example, the message names switch_sync_partial when the first three children were
    // present and that one was not.
    missingId: {
      id = R.id.btn_switch;
      // findChildViewById looks only through the root's children and never returns rootView
      // itself. That is why viewSync is taken directly from the root below rather than looked up.
      View btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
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

      id = R.id.txt_sync_info;
      TextView txtSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncInfo == null) {
        break missingId;
      }

      id = R.id.txt_sync_progress;
      TextView txtSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncProgress == null) {
        break missingId;
      }

      id = R.id.txt_sync_type;
      TextView txtSyncType = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncType == null) {
        break missingId;
      }

      // viewSync and rootView are the same object, so viewSync and getRoot() return the same view.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewSync = (ConstraintLayout) rootView;

      return new ViewSyncInfoBinding((ConstraintLayout) rootView, btnSwitch, imgArrow, switchGroup,
          switchSyncPartial, syncGroup, txtSyncInfo, txtSyncProgress, txtSyncType, viewSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
