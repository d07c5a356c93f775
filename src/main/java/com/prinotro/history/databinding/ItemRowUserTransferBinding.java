/*
 * Holds typed references to the views of a transfer list row showing a user. Either inflate
 * overload builds the row and passes it to bind; bind also accepts a tree that is already
 * inflated. bind looks up the image, transfer time, type label and user name in that order. It
 * throws a NullPointerException naming the first absent ID. A root that is not a LinearLayout
 * fails with ClassCastException only once every child has been found.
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

public final class ItemRowUserTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView; any other view class under img_user makes bind throw ClassCastException
   * at the assignment.
   */
  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtTransferredAt;

  @NonNull
  public final TextView txtTypeLabel;

  @NonNull
  public final TextView txtUserName;

  private ItemRowUserTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser,
      @NonNull TextView txtTransferredAt, @NonNull TextView txtTypeLabel,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.txtTransferredAt = txtTransferredAt;
    this.txtTypeLabel = txtTypeLabel;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowUserTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowUserTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by the addView call
    // below, so attachToParent true with no parent throws there.
    View root = inflater.inflate(R.layout.item_row_user_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowUserTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id gets the ID being looked for, and a failed check breaks out with that
    // value kept. For example, with txt_type_label and txt_user_name both missing, txt_type_label
    // is the one reported.
    missingId: {
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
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

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new ItemRowUserTransferBinding((LinearLayout) rootView, imgUser, txtTransferredAt,
          txtTypeLabel, txtUserName);
    }
    // Reached only by a break. The numeric ID is turned into its full resource name so the
    // exception message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
