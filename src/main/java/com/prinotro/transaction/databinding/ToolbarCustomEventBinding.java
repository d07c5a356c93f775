/*
 * Inflates or wraps a ConstraintLayout-rooted layout and resolves five children by id: an
 * ImageView, a LinearLayout and three TextViews. Both inflate overloads end in bind, which checks
 * each id in order and calls the private constructor only when all are present. If a view is
 * missing, a NullPointerException names the first absent id.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class ToolbarCustomEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEventPoster;

  /**
   * A child container found by id, unlike the root, and typed as LinearLayout by its lookup.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView txtEventId;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtSubtitle;

  private ToolbarCustomEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEventPoster, @NonNull LinearLayout layoutToolbar,
      @NonNull TextView txtEventId, @NonNull TextView txtEventName, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.imgEventPoster = imgEventPoster;
    this.layoutToolbar = layoutToolbar;
    this.txtEventId = txtEventId;
    this.txtEventName = txtEventName;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent; the
    // parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_custom_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break reports the first missing view in this
    // order.
    missingId: {
      id = R.id.img_event_poster;
      ImageView imgEventPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgEventPoster == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.txt_event_id;
      TextView txtEventId = ViewBindings.findChildViewById(rootView, id);
      if (txtEventId == null) {
        break missingId;
      }

      // The search runs within this binding's root, so the same id name used in another layout
      // resolves independently here.
      id = R.id.txt_event_name;
      TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only once all five lookups are non-null. The root cast throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new ToolbarCustomEventBinding((ConstraintLayout) rootView, imgEventPoster,
          layoutToolbar, txtEventId, txtEventName, txtSubtitle);
    }
    // Turns the id held at the break into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
