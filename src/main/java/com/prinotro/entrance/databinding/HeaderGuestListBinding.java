/*
 * Binds the guest-list header layout, exposing its sync and ticket-count text views next to its
 * LinearLayout root. inflate builds the view and hands it to bind, which looks up both children in
 * order and throws NullPointerException naming the first id it cannot find.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class HeaderGuestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSync;

  @NonNull
  public final TextView txtTicketCount;

  private HeaderGuestListBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSync,
      @NonNull TextView txtTicketCount) {
    this.rootView = rootView;
    this.txtSync = txtSync;
    this.txtTicketCount = txtTicketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params.
    // Attaching, if asked for, happens through addView before bind, so a failed bind leaves the
    // root already in parent.
    View root = inflater.inflate(R.layout.header_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGuestListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order decides the error. If txt_sync and txt_ticket_count are both missing, id still
    // holds txt_sync when the break happens, so only that name is reported.
    missingId: {
      id = R.id.txt_sync;
      TextView txtSync = ViewBindings.findChildViewById(rootView, id);
      if (txtSync == null) {
        break missingId;
      }

      id = R.id.txt_ticket_count;
      TextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      return new HeaderGuestListBinding((LinearLayout) rootView, txtSync, txtTicketCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
