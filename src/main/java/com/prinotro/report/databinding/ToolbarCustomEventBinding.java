/*
 * Binds the toolbar_custom_event layout, which FragmentVisitsReportBinding also binds through its
 * included toolbar view. bind resolves the poster image, the inner toolbar layout and three text
 * views under the ConstraintLayout root, in that order. The root itself fills both rootView and
 * toolbarLayout. A missing id ends bind with a NullPointerException carrying its resource name,
 * and inflate builds a fresh view and hands it to bind.
 */
package com.prinotro.report.databinding;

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

import com.prinotro.report.R;

public final class ToolbarCustomEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEventPoster;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Holds the same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView txtEventId;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtSubtitle;

  private ToolbarCustomEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEventPoster, @NonNull LinearLayout layoutToolbar,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView txtEventId,
      @NonNull TextView txtEventName, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.imgEventPoster = imgEventPoster;
    this.layoutToolbar = layoutToolbar;
    this.toolbarLayout = toolbarLayout;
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
    // With attachToRoot false the inflater returns the toolbar root, which is the view bind
    // expects. parent is used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_custom_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id still set to that lookup. For example, a
    // layout lacking txt_event_name passes three lookups and reports txt_event_name, never
    // reaching txt_subtitle.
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

      // This is taken from the root by cast, so id still holds R.id.layout_toolbar here and this
      // step can never be the one reported.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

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

      return new ToolbarCustomEventBinding((ConstraintLayout) rootView, imgEventPoster,
          layoutToolbar, toolbarLayout, txtEventId, txtEventName, txtSubtitle);
    }
    // When bind is called from FragmentVisitsReportBinding.bind, this exception propagates out of
    // that call before its own remaining lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
