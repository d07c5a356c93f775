/*
 * Binds a filter group row: a LinearLayout root holding a checkbox inside a frame, a drop-arrow
 * image, and group and quantity texts. Both inflate overloads end in bind. bind resolves the five
 * children in the order checkbox, frame_check, img_drop_arrow, txt_group, txt_quantity, and stops
 * at the first one absent by throwing NullPointerException with that id's resource name. Every
 * field is final and only bind constructs the class, so an instance keeps these references
 * unchanged.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowEntranceGuestFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final ImageView imgDropArrow;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtQuantity;

  /**
   * The constructor is private so that bind is the only way in; every reference passed here has
   * already been checked non-null.
   */
  private RowEntranceGuestFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull FrameLayout frameCheck,
      @NonNull ImageView imgDropArrow, @NonNull TextView txtGroup,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frameCheck = frameCheck;
    this.imgDropArrow = imgDropArrow;
    this.txtGroup = txtGroup;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceGuestFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceGuestFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only shapes layout params, and
    // attaching happens through addView, so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.row_entrance_guest_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceGuestFilterGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.img_drop_arrow;
      ImageView imgDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDropArrow == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type passes the child
      // checks and then fails with ClassCastException.
      return new RowEntranceGuestFilterGroupBinding((LinearLayout) rootView, checkbox, frameCheck,
          imgDropArrow, txtGroup, txtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
