/*
 * Binds six required children of the row_scanner_valid layout (a right-hand LinearLayout, a plain
 * View named tag, and labels for code, ticket group, ticket item and time) to final fields under a
 * FrameLayout root. It has the four children of the invalid and refunded rows plus the two ticket
 * labels. Each inflate path ends in bind, which checks all six in order before building the
 * binding.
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

public final class RowScannerValidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rightLayout;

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

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private RowScannerValidBinding(@NonNull FrameLayout rootView,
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
  public static RowScannerValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScannerValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The row is attached below when asked, and a null
    // parent with a true flag throws NullPointerException there.
    View root = inflater.inflate(R.layout.row_scanner_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScannerValidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Six lookups run in field order. For example, if txt_ticket_group and txt_time are both
    // absent, the block exits at txt_ticket_group, and that is the name reported.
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

      // Reached only when all six were found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new RowScannerValidBinding((FrameLayout) rootView, rightLayout, tag, txtCode,
          txtTicketGroup, txtTicketItem, txtTime);
    }
    // Resolves the id left by the failed lookup to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
