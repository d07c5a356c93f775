/*
 * Binds the loader-button layout, whose FrameLayout root holds a progress bar and a text view.
 * bind fills frame with the root itself, so frame and getRoot() always refer to the same object.
 * Only progress and txt are looked up as children, and the first one missing ends the lookup with
 * a NullPointerException naming its id.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class LoaderButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txt;

  private LoaderButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ProgressBar progress, @NonNull TextView txt) {
    this.rootView = rootView;
    this.frame = frame;
    this.progress = progress;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is created detached, and the caller is responsible for adding
    // getRoot() to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.loader_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if both children exist.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new LoaderButtonBinding((FrameLayout) rootView, frame, progress, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
