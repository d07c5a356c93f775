/*
 * Wraps one row_pos_group row: a LinearLayout root holding a drop-arrow ImageView and name and
 * quantity TextViews. The inflate overloads create the row and delegate to bind. bind resolves the
 * three children in order and throws if any is missing. Callers then update the fields in place
 * and use getRoot to place the row.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowPosGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDropArrow;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQuantity;

  private RowPosGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDropArrow,
      @NonNull TextView txtName, @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.imgDropArrow = imgDropArrow;
    this.txtName = txtName;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPosGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPosGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root rather than the parent. The parent only contributes
    // layout params, and addView performs the attach when attachToParent is true.
    View root = inflater.inflate(R.layout.row_pos_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPosGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_drop_arrow;
      ImageView imgDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDropArrow == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException for any
      // other root view.
      return new RowPosGroupBinding((LinearLayout) rootView, imgDropArrow, txtName, txtQuantity);
    }
    // Reached only through a break, when id holds the first unresolved id among img_drop_arrow,
    // txt_name and txt_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
