/*
 * Holds direct references to the three TextViews of a ticket-by-type row under its LinearLayout
 * root. inflate creates the row and defers to bind, which resolves every label or throws, so a
 * returned instance never has a missing view.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowTicketByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTicketInfos;

  @NonNull
  public final TextView lblTicketName;

  @NonNull
  public final TextView lblTicketTotalSale;

  private RowTicketByTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTicketInfos,
      @NonNull TextView lblTicketName, @NonNull TextView lblTicketTotalSale) {
    this.rootView = rootView;
    this.lblTicketInfos = lblTicketInfos;
    this.lblTicketName = lblTicketName;
    this.lblTicketTotalSale = lblTicketTotalSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTicketByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTicketByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater use parent's layout params
    // without adding the row to it. The add happens below only when asked for, and then parent is
    // required.
    View root = inflater.inflate(R.layout.row_ticket_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTicketByTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order infos, name, total sale. The first one that returns null exits here
    // with id set to its id, and the rest are skipped.
    missingId: {
      id = R.id.lbl_ticket_infos;
      TextView lblTicketInfos = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketInfos == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_name;
      TextView lblTicketName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_total_sale;
      TextView lblTicketTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketTotalSale == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout, for
      // instance when bind is called on a child instead of the row root.
      return new RowTicketByTypeBinding((LinearLayout) rootView, lblTicketInfos, lblTicketName,
          lblTicketTotalSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
