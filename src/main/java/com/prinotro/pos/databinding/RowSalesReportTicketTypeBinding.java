/*
 * Gives typed access to the views of one sales-report ticket-type row: a RelativeLayout root with
 * two text labels and a CardView legend. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child once and then either returns an instance holding all of them or
 * throws.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowSalesReportTicketTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblTicketName;

  @NonNull
  public final TextView lblTicketTypeName;

  @NonNull
  public final CardView viewTicketLegend;

  /**
   * Private, so bind is the only source of instances, and every field is non-null in any instance
   * that exists.
   */
  private RowSalesReportTicketTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblTicketName, @NonNull TextView lblTicketTypeName,
      @NonNull CardView viewTicketLegend) {
    this.rootView = rootView;
    this.lblTicketName = lblTicketName;
    this.lblTicketTypeName = lblTicketTypeName;
    this.viewTicketLegend = viewTicketLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalesReportTicketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalesReportTicketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // its layout params here; if attachToParent is true and parent is null, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_sales_report_ticket_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalesReportTicketTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The first failed lookup leaves this block with id still naming that view, so the views after
    // it are not checked.
    missingId: {
      id = R.id.lbl_ticket_name;
      TextView lblTicketName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_type_name;
      TextView lblTicketTypeName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketTypeName == null) {
        break missingId;
      }

      id = R.id.view_ticket_legend;
      CardView viewTicketLegend = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketLegend == null) {
        break missingId;
      }

      return new RowSalesReportTicketTypeBinding((RelativeLayout) rootView, lblTicketName,
          lblTicketTypeName, viewTicketLegend);
    }
    // For example, if lbl_ticket_name is present and lbl_ticket_type_name is absent, id is
    // R.id.lbl_ticket_type_name and the message ends in that id's package:id/lbl_ticket_type_name
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
