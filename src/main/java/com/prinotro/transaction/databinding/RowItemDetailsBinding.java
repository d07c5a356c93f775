/*
 * Maps the row_item_details layout to a holder of its root ConstraintLayout and ten child views:
 * nine TextViews and one CardView. Both inflate overloads end in bind, which looks the children up
 * one after another. It creates the instance only when all ten were found, so every public field
 * is non-null. The first id that cannot be found stops the lookups and is reported by resource
 * name in a NullPointerException.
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

public final class RowItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckinHistory;

  @NonNull
  public final TextView btnTransferHistory;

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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private RowItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckinHistory, @NonNull TextView btnTransferHistory,
      @NonNull CardView layoutTicketType, @NonNull TextView tagPassport,
      @NonNull TextView txtDatetime, @NonNull TextView txtFlagWeek, @NonNull TextView txtGroupName,
      @NonNull TextView txtTicketCode, @NonNull TextView txtTicketName,
      @NonNull TextView txtTotalPaid) {
    this.rootView = rootView;
    this.btnCheckinHistory = btnCheckinHistory;
    this.btnTransferHistory = btnTransferHistory;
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
  public static RowItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not part of any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent, when given, only provides layout parameters. Adding the
    // view is done explicitly below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. Only a
    // run in which all ten lookups succeed reaches the return inside it. For example, if
    // txt_datetime and txt_total_paid are both absent, the block is left at txt_datetime, so only
    // that name is reported.
    missingId: {
      id = R.id.btn_checkin_history;
      TextView btnCheckinHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckinHistory == null) {
        break missingId;
      }

      id = R.id.btn_transfer_history;
      TextView btnTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferHistory == null) {
        break missingId;
      }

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

      // The cast requires the root of the given tree to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException after all lookups have passed.
      return new RowItemDetailsBinding((ConstraintLayout) rootView, btnCheckinHistory,
          btnTransferHistory, layoutTicketType, tagPassport, txtDatetime, txtFlagWeek,
          txtGroupName, txtTicketCode, txtTicketName, txtTotalPaid);
    }
    // getResourceName yields a package:type/entry string, so the message reads like "Missing
    // required view with ID: <package>:id/txt_datetime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
