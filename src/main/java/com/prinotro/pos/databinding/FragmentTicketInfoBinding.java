/*
 * Holds the views of a ticket info fragment under a RelativeLayout root: a RecyclerView of dates
 * plus ticket name, group name and description text views. inflate produces a detached root and
 * hands it to bind, which finds all four children in a fixed order before the private constructor
 * stores them. A missing child ends bind with a NullPointerException naming its ID.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class FragmentTicketInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like the text views; the binding only locates the RecyclerView and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView listDates;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtTicketName;

  private FragmentTicketInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listDates, @NonNull TextView txtDescription,
      @NonNull TextView txtGroupName, @NonNull TextView txtTicketName) {
    this.rootView = rootView;
    this.listDates = listDates;
    this.txtDescription = txtDescription;
    this.txtGroupName = txtGroupName;
    this.txtTicketName = txtTicketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without container LayoutParams and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the fragment root; the parent only shapes
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out reports the earliest missing view in this
    // order: list_dates, txt_description, txt_group_name, txt_ticket_name.
    missingId: {
      id = R.id.list_dates;
      RecyclerView listDates = ViewBindings.findChildViewById(rootView, id);
      if (listDates == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txt_ticket_name;
      TextView txtTicketName = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the fragment layout root is not a
      // RelativeLayout.
      return new FragmentTicketInfoBinding((RelativeLayout) rootView, listDates, txtDescription,
          txtGroupName, txtTicketName);
    }
    // Reached only by a break, so the message always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
