/*
 * Binds four required children of the row_scanner_invalid layout (a right-hand LinearLayout, a
 * plain View named tag, a code label and a time label) to final fields under a FrameLayout root.
 * Rows are created through the inflate overloads or bound from an existing view. Either way, bind
 * checks all four children before any binding exists.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowScannerInvalidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Typed as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtTime;

  private RowScannerInvalidBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rightLayout, @NonNull View tag, @NonNull TextView txtCode,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.tag = tag;
    this.txtCode = txtCode;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScannerInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScannerInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_scanner_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScannerInvalidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Checks run right_layout, tag, txt_code, txt_time in that order; the first missing one is
    // reported even if later ones are absent too.
    missingId: {
      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; otherwise it throws ClassCastException.
      return new RowScannerInvalidBinding((FrameLayout) rootView, rightLayout, tag, txtCode,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
