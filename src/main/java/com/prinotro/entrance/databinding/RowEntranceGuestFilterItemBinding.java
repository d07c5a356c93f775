/*
 * Binds a filter item row: a LinearLayout root with a checkbox, its surrounding frame and a ticket
 * text view. inflate builds the layout and passes it to bind. bind looks up checkbox, frame_check
 * and txt_ticket in that order and throws NullPointerException naming the first one it cannot
 * find.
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

public final class RowEntranceGuestFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final TextView txtTicket;

  private RowEntranceGuestFilterItemBinding(@NonNull LinearLayout rootView,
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
  public static RowEntranceGuestFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new row detached and without parent layout params; the
    // three-argument overload with a container supplies those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceGuestFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and attached by hand, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_entrance_guest_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceGuestFilterItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id whose view
    // came back null.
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

      return new RowEntranceGuestFilterItemBinding((LinearLayout) rootView, checkbox, frameCheck,
          txtTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
