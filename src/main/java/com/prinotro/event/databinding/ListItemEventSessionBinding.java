/*
 * Binds the list_item_event_session layout: a LinearLayout root with a CardView and two TextViews
 * for a session's day and date-time. Inflation feeds bind, which finds the three children in order
 * and either builds the binding or throws naming the first id not found.
 */
package com.prinotro.event.databinding;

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

import com.prinotro.event.R;

public final class ListItemEventSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView sessionDatetime;

  @NonNull
  public final TextView sessionDay;

  private ListItemEventSessionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull TextView sessionDatetime, @NonNull TextView sessionDay) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.sessionDatetime = sessionDatetime;
    this.sessionDay = sessionDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent without being attached by the inflater. When
    // attachToParent is true the view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_event_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventSessionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The card_item id is also used by the event card layout. Because the search is limited to
      // rootView's children, only this row's card is returned.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.session_datetime;
      TextView sessionDatetime = ViewBindings.findChildViewById(rootView, id);
      if (sessionDatetime == null) {
        break missingId;
      }

      id = R.id.session_day;
      TextView sessionDay = ViewBindings.findChildViewById(rootView, id);
      if (sessionDay == null) {
        break missingId;
      }

      // Unlike the other roots here, this root is a LinearLayout, so the cast throws
      // ClassCastException if the layout's root is changed to another type.
      return new ListItemEventSessionBinding((LinearLayout) rootView, cardItem, sessionDatetime,
          sessionDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
