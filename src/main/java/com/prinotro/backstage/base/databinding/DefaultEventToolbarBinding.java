/*
 * Binds the default_event_toolbar layout: a ConstraintLayout root holding an event poster image,
 * an inner LinearLayout and three TextViews for the event id, name and subtitle. inflate creates
 * the tree and forwards it to bind. bind must find all five children before it casts the root and
 * builds the holder. On the first miss, it throws with that id's resource name.
 */
package com.prinotro.backstage.base.databinding;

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

import com.prinotro.backstage.base.R;

public final class DefaultEventToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEventPoster;

  /**
   * Looked up as a child of the root. The root itself has no field of its own and is reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView txtEventId;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtSubtitle;

  private DefaultEventToolbarBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the ConstraintLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DefaultEventToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEventToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here. A true attachToParent then
    // adds the view with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.default_event_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEventToolbarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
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

      // Reached only when all five lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DefaultEventToolbarBinding((ConstraintLayout) rootView, imgEventPoster,
          layoutToolbar, txtEventId, txtEventName, txtSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
