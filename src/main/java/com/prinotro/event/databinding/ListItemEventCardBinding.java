/*
 * Binds the nine child views of the list_item_event_card layout to final fields under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind looks up each
 * child by id in a fixed order: the first lookup that fails ends the search and raises an
 * exception naming that id, while success builds the binding through the private constructor.
 * Callers reach the views through the public fields and getRoot, and nothing changes after
 * construction.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.event.R;

public final class ListItemEventCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final RelativeLayout eventStatusLayout;

  @NonNull
  public final ImageView imgEventPoster;

  @NonNull
  public final TextView txtEventAddress;

  @NonNull
  public final TextView txtEventDate;

  @NonNull
  public final TextView txtEventId;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventSessions;

  private ListItemEventCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
      @NonNull TextView eventStatus, @NonNull RelativeLayout eventStatusLayout,
      @NonNull ImageView imgEventPoster, @NonNull TextView txtEventAddress,
      @NonNull TextView txtEventDate, @NonNull TextView txtEventId, @NonNull TextView txtEventName,
      @NonNull TextView txtEventSessions) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.eventStatus = eventStatus;
    this.eventStatusLayout = eventStatusLayout;
    this.imgEventPoster = imgEventPoster;
    this.txtEventAddress = txtEventAddress;
    this.txtEventDate = txtEventDate;
    this.txtEventId = txtEventId;
    this.txtEventName = txtEventName;
    this.txtEventSessions = txtEventSessions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from it.
    // Attachment, if requested, happens on the next lines, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.list_item_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw after it, with id
    // still holding the view that was not found. For example, if card_item, event_status and
    // event_status_layout are found but the poster is not, the message names img_event_poster.
    missingId: {
      id = R.id.card_item;
      // findChildViewById searches the children of rootView and not rootView itself. The ids
      // card_item and txt_event_id also appear in other layouts here, but only views inside this
      // tree are returned.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.event_status;
      TextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.event_status_layout;
      RelativeLayout eventStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusLayout == null) {
        break missingId;
      }

      id = R.id.img_event_poster;
      ImageView imgEventPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgEventPoster == null) {
        break missingId;
      }

      id = R.id.txt_event_address;
      TextView txtEventAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEventAddress == null) {
        break missingId;
      }

      id = R.id.txt_event_date;
      TextView txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      id = R.id.txt_event_id;
      TextView txtEventId = ViewBindings.findChildViewById(rootView, id);
      if (txtEventId == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_sessions;
      TextView txtEventSessions = ViewBindings.findChildViewById(rootView, id);
      if (txtEventSessions == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ListItemEventCardBinding((ConstraintLayout) rootView, cardItem, eventStatus,
          eventStatusLayout, imgEventPoster, txtEventAddress, txtEventDate, txtEventId,
          txtEventName, txtEventSessions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
