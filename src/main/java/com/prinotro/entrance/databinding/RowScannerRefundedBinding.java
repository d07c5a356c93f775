/*
 * Binds four required children of the row_scanner_refunded layout (a right-hand LinearLayout, a
 * plain View named tag, a code label and a time label) to final fields under a FrameLayout root.
 * The field names match those of the invalid scanner row, so code filling either row uses the same
 * names. bind fills them only when all four are present.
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

public final class RowScannerRefundedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Declared as View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtTime;

  private RowScannerRefundedBinding(@NonNull FrameLayout rootView,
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
  public static RowScannerRefundedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is detached and its root lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScannerRefundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the row itself; the manual add below needs
    // parent non-null when requested.
    View root = inflater.inflate(R.layout.row_scanner_refunded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScannerRefundedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If right_layout is missing, the other three are never looked up and the message names
    // right_layout.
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

      return new RowScannerRefundedBinding((FrameLayout) rootView, rightLayout, tag, txtCode,
          txtTime);
    }
    // id holds the failed lookup's id here, since the block's only normal exit is the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
