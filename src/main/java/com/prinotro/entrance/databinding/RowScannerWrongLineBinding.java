/*
 * Wraps one inflated row layout and holds typed references to five of its views: a right-side
 * layout, a tag view and three text views. They are found once by id, so callers need no repeated
 * lookups. The inflate methods create the view tree and pass it to bind, which either returns a
 * complete binding or throws naming the first view it could not find.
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

public final class RowScannerWrongLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View tag;

  @NonNull
  public final TextView txtTicketGroup;

  @NonNull
  public final TextView txtTicketItem;

  @NonNull
  public final TextView txtTime;

  private RowScannerWrongLineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rightLayout, @NonNull View tag, @NonNull TextView txtTicketGroup,
      @NonNull TextView txtTicketItem, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.tag = tag;
    this.txtTicketGroup = txtTicketGroup;
    this.txtTicketItem = txtTicketItem;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the FrameLayout that was passed to bind, so this returns the same view instance
    // the binding was built from.
    return rootView;
  }

  @NonNull
  public static RowScannerWrongLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScannerWrongLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters, and attaching is
    // done by hand below so one path serves both choices.
    View root = inflater.inflate(R.layout.row_scanner_wrong_line, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScannerWrongLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so when a view is absent the
      // break leaves id holding exactly that view's resource id.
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

      // Reached only when all five lookups succeeded; the root must itself be a FrameLayout or the
      // cast throws ClassCastException.
      return new RowScannerWrongLineBinding((FrameLayout) rootView, rightLayout, tag,
          txtTicketGroup, txtTicketItem, txtTime);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, e.g.
    // an absent time text yields a name ending in txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
