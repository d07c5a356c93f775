/*
 * Holds typed references to the views of a transfer list row showing a holder. An inflate overload
 * builds the row and passes it to bind, or bind is called alone on an existing tree. bind resolves
 * the image, name, transfer time and type label in that order. It stops with a
 * NullPointerException naming the first ID it cannot find. The root must be a LinearLayout, which
 * getRoot() returns.
 */
package com.prinotro.history.databinding;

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

import com.prinotro.history.R;

public final class ItemRowHolderTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView is required; a view of another class under img_holder throws ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final TextView txtHolderName;

  @NonNull
  public final TextView txtTransferredAt;

  @NonNull
  public final TextView txtTypeLabel;

  private ItemRowHolderTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHolder, @NonNull TextView txtHolderName,
      @NonNull TextView txtTransferredAt, @NonNull TextView txtTypeLabel) {
    this.rootView = rootView;
    this.imgHolder = imgHolder;
    this.txtHolderName = txtHolderName;
    this.txtTransferredAt = txtTransferredAt;
    this.txtTypeLabel = txtTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowHolderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowHolderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives correct layout parameters without adding
    // the row yet. The following addView is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_holder_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowHolderTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and id tracks the current one. If img_holder is
    // missing, the three text views are never searched and the message names img_holder.
    missingId: {
      id = R.id.img_holder;
      ImageView imgHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.txt_holder_name;
      TextView txtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderName == null) {
        break missingId;
      }

      id = R.id.txt_transferred_at;
      TextView txtTransferredAt = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferredAt == null) {
        break missingId;
      }

      id = R.id.txt_type_label;
      TextView txtTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeLabel == null) {
        break missingId;
      }

      // The root is cast last: a non-LinearLayout root passes all four lookups and then throws
      // ClassCastException.
      return new ItemRowHolderTransferBinding((LinearLayout) rootView, imgHolder, txtHolderName,
          txtTransferredAt, txtTypeLabel);
    }
    // The message joins "Missing required view with ID: " with the resource name of whichever ID
    // id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
