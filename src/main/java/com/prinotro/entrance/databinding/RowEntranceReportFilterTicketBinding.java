/*
 * Binds the three required children of the row_entrance_report_filter_ticket layout (a check box,
 * its frame and a ticket label) to final fields under a LinearLayout root. The inflate overloads
 * produce the view and hand it to bind, which throws rather than returning a binding with a
 * missing field.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowEntranceReportFilterTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final TextView txtTicket;

  private RowEntranceReportFilterTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull FrameLayout frameCheck, @NonNull TextView txtTicket) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frameCheck = frameCheck;
    this.txtTicket = txtTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceReportFilterTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceReportFilterTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_entrance_report_filter_ticket, parent, false);
    // The view was inflated unattached above, so this is the only place it joins parent; a null
    // parent with a true flag fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceReportFilterTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Checks the check box, then the frame, then the ticket label; the first absent one ends the
    // block with its id kept for the message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.txt_ticket;
      TextView txtTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtTicket == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new RowEntranceReportFilterTicketBinding((LinearLayout) rootView, checkbox, frameCheck,
          txtTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
