/*
 * Binds six required children of the row_scanner_validated layout (a right-hand LinearLayout, a
 * plain View named tag, and labels for code, ticket group, ticket item and time) to final fields
 * under a FrameLayout root. The field set is the same as the valid scanner row's, so code that
 * fills one can fill the other with the same names. Inflation always routes through bind, which
 * refuses to build a binding while any child is missing.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowScannerValidatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Held as View, so callers must cast to reach anything beyond View methods.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtTicketGroup;

  @NonNull
  public final TextView txtTicketItem;

  @NonNull
  public final TextView txtTime;

  private RowScannerValidatedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rightLayout, @NonNull View tag, @NonNull TextView txtCode,
      @NonNull TextView txtTicketGroup, @NonNull TextView txtTicketItem,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.tag = tag;
    this.txtCode = txtCode;
    this.txtTicketGroup = txtTicketGroup;
    this.txtTicketItem = txtTicketItem;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScannerValidatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and false, so the caller attaches the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScannerValidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add below runs only for a true flag and then needs parent
    // non-null.
    View root = inflater.inflate(R.layout.row_scanner_validated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScannerValidatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null among the six lookups ends the block and later ids are not checked, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_ticket_group;
      TextView txtTicketGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketGroup == null) {
        break missingId;
      }

      id = R.id.txt_ticket_item;
      TextView txtTicketItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketItem == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; otherwise it throws ClassCastException.
      return new RowScannerValidatedBinding((FrameLayout) rootView, rightLayout, tag, txtCode,
          txtTicketGroup, txtTicketItem, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
