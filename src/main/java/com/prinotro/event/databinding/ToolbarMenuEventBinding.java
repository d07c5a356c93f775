/*
 * Binds the toolbar_menu_event layout, whose ConstraintLayout root holds a plain View, a nested
 * ConstraintLayout, an ImageView and three TextViews. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the six children in a fixed order and stops at the first
 * one missing, throwing with that id's resource name; otherwise it builds the binding with the
 * private constructor. Each field is final and non-null once the binding exists.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.event.R;

public final class ToolbarMenuEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, while the event card binding types its event_status as a TextView. Each
   * binding resolves the id within its own layout, so the types can differ, and only View methods
   * are available here without a cast.
   */
  @NonNull
  public final View eventStatus;

  @NonNull
  public final ConstraintLayout fitParentLayout;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final TextView txtEventId;

  @NonNull
  public final TextView txtEventStatus;

  @NonNull
  public final TextView txtEventTitle;

  private ToolbarMenuEventBinding(@NonNull ConstraintLayout rootView, @NonNull View eventStatus,
      @NonNull ConstraintLayout fitParentLayout, @NonNull ImageView imgPoster,
      @NonNull TextView txtEventId, @NonNull TextView txtEventStatus,
      @NonNull TextView txtEventTitle) {
    this.rootView = rootView;
    this.eventStatus = eventStatus;
    this.fitParentLayout = fitParentLayout;
    this.imgPoster = imgPoster;
    this.txtEventId = txtEventId;
    this.txtEventStatus = txtEventStatus;
    this.txtEventTitle = txtEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMenuEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMenuEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching is left to the next
    // step. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_menu_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMenuEventBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left at the view that
    // was missing. The order of the lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.event_status;
      View eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.fit_parent_layout;
      ConstraintLayout fitParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fitParentLayout == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.txt_event_id;
      TextView txtEventId = ViewBindings.findChildViewById(rootView, id);
      if (txtEventId == null) {
        break missingId;
      }

      id = R.id.txt_event_status;
      TextView txtEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtEventStatus == null) {
        break missingId;
      }

      id = R.id.txt_event_title;
      TextView txtEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ToolbarMenuEventBinding((ConstraintLayout) rootView, eventStatus, fitParentLayout,
          imgPoster, txtEventId, txtEventStatus, txtEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
