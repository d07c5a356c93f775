/*
 * Binds the custom_progress_dialog layout, a LinearLayout root holding a ProgressBar and a message
 * TextView. inflate builds the tree, and bind resolves the two children. bind throws a
 * NullPointerException naming the first missing id, so a returned binding has every field set.
 */
package com.prinotro.backstage.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since the root carries this id and bind casts it rather
   * than looking it up.
   */
  @NonNull
  public final LinearLayout customProgressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customProgressLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.customProgressLayout = customProgressLayout;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      LinearLayout customProgressLayout = (LinearLayout) rootView;

      // Checked before progress_message, so if both views are missing, the message names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new CustomProgressDialogBinding((LinearLayout) rootView, customProgressLayout,
          progressBar, progressMessage);
    }
    // getResourceName needs id to be a real resource, and every path that breaks out of the block
    // has set id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
