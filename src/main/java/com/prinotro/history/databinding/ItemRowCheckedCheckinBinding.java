/*
 * Holds typed references to the seven child views of a checked check-in list row. The inflate
 * overloads create the row from its layout and pass it to bind. bind looks the views up in a fixed
 * order: ticket-type card, date-time, holder email, holder name, operator name, validation date,
 * week. The first missing view ends the lookup with a NullPointerException naming its ID. The row
 * root must be a LinearLayout, and a caller may also pass a tree inflated elsewhere straight to
 * bind.
 */
package com.prinotro.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.history.R;

public final class ItemRowCheckedCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView; a view of another class under layout_ticket_type makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CardView layoutTicketType;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtHolderEmail;

  @NonNull
  public final TextView txtHolderName;

  @NonNull
  public final TextView txtOperatorName;

  @NonNull
  public final TextView txtValidationDate;

  @NonNull
  public final TextView txtWeek;

  private ItemRowCheckedCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutTicketType, @NonNull TextView txtDatetime,
      @NonNull TextView txtHolderEmail, @NonNull TextView txtHolderName,
      @NonNull TextView txtOperatorName, @NonNull TextView txtValidationDate,
      @NonNull TextView txtWeek) {
    this.rootView = rootView;
    this.layoutTicketType = layoutTicketType;
    this.txtDatetime = txtDatetime;
    this.txtHolderEmail = txtHolderEmail;
    this.txtHolderName = txtHolderName;
    this.txtOperatorName = txtOperatorName;
    this.txtValidationDate = txtValidationDate;
    this.txtWeek = txtWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowCheckedCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowCheckedCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the row get layout parameters from
    // its container. Attaching is then done explicitly only when asked. A true attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_row_checked_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowCheckedCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so whichever check breaks out leaves the matching ID
    // behind for the message. For example, if txt_holder_email and txt_week are both absent, only
    // txt_holder_email is reported, since the lookups stop there.
    missingId: {
      id = R.id.layout_ticket_type;
      CardView layoutTicketType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketType == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_holder_email;
      TextView txtHolderEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderEmail == null) {
        break missingId;
      }

      id = R.id.txt_holder_name;
      TextView txtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderName == null) {
        break missingId;
      }

      id = R.id.txt_operator_name;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      id = R.id.txt_validation_date;
      TextView txtValidationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationDate == null) {
        break missingId;
      }

      id = R.id.txt_week;
      TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // only after all seven children were found.
      return new ItemRowCheckedCheckinBinding((LinearLayout) rootView, layoutTicketType, txtDatetime,
          txtHolderEmail, txtHolderName, txtOperatorName, txtValidationDate, txtWeek);
    }
    // Runs only after a break from the block above. The numeric ID is turned into its full
    // resource name so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
