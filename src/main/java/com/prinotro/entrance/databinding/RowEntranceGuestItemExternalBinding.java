/*
 * Binds an external guest item row: a LinearLayout root with an image, an inner layout, and code
 * and item text views. bind sets cardExternal to the root itself, so it and getRoot() always refer
 * to the same object. It then looks up img_external, layout, txt_code_external and
 * txt_item_external in that order. The first id that returns null stops the lookup and is reported
 * in a NullPointerException, so every field of a returned instance is set.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowEntranceGuestItemExternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardExternal;

  @NonNull
  public final ImageView imgExternal;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtCodeExternal;

  @NonNull
  public final TextView txtItemExternal;

  private RowEntranceGuestItemExternalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardExternal, @NonNull ImageView imgExternal,
      @NonNull LinearLayout layout, @NonNull TextView txtCodeExternal,
      @NonNull TextView txtItemExternal) {
    this.rootView = rootView;
    this.cardExternal = cardExternal;
    this.imgExternal = imgExternal;
    this.layout = layout;
    this.txtCodeExternal = txtCodeExternal;
    this.txtItemExternal = txtItemExternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceGuestItemExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceGuestItemExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and before bind, so a missing
    // child still leaves the row added to parent.
    View root = inflater.inflate(R.layout.row_entrance_guest_item_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceGuestItemExternalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view message.
      LinearLayout cardExternal = (LinearLayout) rootView;

      id = R.id.img_external;
      ImageView imgExternal = ViewBindings.findChildViewById(rootView, id);
      if (imgExternal == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.txt_code_external;
      TextView txtCodeExternal = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeExternal == null) {
        break missingId;
      }

      id = R.id.txt_item_external;
      TextView txtItemExternal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemExternal == null) {
        break missingId;
      }

      return new RowEntranceGuestItemExternalBinding((LinearLayout) rootView, cardExternal,
          imgExternal, layout, txtCodeExternal, txtItemExternal);
    }
    // id still holds the last lookup attempted, for example txt_code_external when the first two
    // were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
