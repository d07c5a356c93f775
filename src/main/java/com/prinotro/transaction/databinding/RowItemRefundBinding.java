/*
 * Maps the row_item_refund layout to a holder of its root ConstraintLayout and eight children: one
 * CardView and seven TextViews. These are the same ids as in RowItemDetailsBinding, without its
 * two history TextViews. inflate builds the tree and passes the root to bind. bind looks each
 * child up in turn and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class RowItemRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutTicketType;

  @NonNull
  public final TextView tagPassport;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtFlagWeek;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtTicketCode;

  @NonNull
  public final TextView txtTicketName;

  @NonNull
  public final TextView txtTotalPaid;

  /**
   * Private, reached only from bind after every argument has passed its null check, which is what
   * keeps the public fields non-null.
   */
  private RowItemRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutTicketType, @NonNull TextView tagPassport,
      @NonNull TextView txtDatetime, @NonNull TextView txtFlagWeek, @NonNull TextView txtGroupName,
      @NonNull TextView txtTicketCode, @NonNull TextView txtTicketName,
      @NonNull TextView txtTotalPaid) {
    this.rootView = rootView;
    this.layoutTicketType = layoutTicketType;
    this.tagPassport = tagPassport;
    this.txtDatetime = txtDatetime;
    this.txtFlagWeek = txtFlagWeek;
    this.txtGroupName = txtGroupName;
    this.txtTicketCode = txtTicketCode;
    this.txtTicketName = txtTicketName;
    this.txtTotalPaid = txtTotalPaid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root stands
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only provides layout parameters. When attachToParent is
    // true, the root is added below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.row_item_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemRefundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block is left at the first missing child, with id still holding that child's id for the
    // message. For example, if tag_passport is missing, the lookups for txt_datetime onward never
    // run.
    missingId: {
      id = R.id.layout_ticket_type;
      CardView layoutTicketType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketType == null) {
        break missingId;
      }

      id = R.id.tag_passport;
      TextView tagPassport = ViewBindings.findChildViewById(rootView, id);
      if (tagPassport == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_flag_week;
      TextView txtFlagWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtFlagWeek == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txt_ticket_code;
      TextView txtTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCode == null) {
        break missingId;
      }

      id = R.id.txt_ticket_name;
      TextView txtTicketName = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketName == null) {
        break missingId;
      }

      id = R.id.txt_total_paid;
      TextView txtTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPaid == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new RowItemRefundBinding((ConstraintLayout) rootView, layoutTicketType, tagPassport,
          txtDatetime, txtFlagWeek, txtGroupName, txtTicketCode, txtTicketName, txtTotalPaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
