/*
 * Holds the views of one row_pos_session row: a LinearLayout root with a drop-arrow ImageView and
 * date, name and quantity TextViews. An instance comes from inflate, which builds the row, or from
 * bind on an existing view. bind requires all four children and reports the first one missing.
 * After that the public fields stay fixed for the life of the binding.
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

public final class RowPosSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDropArrow;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private and called only from bind once every child is non-null.
   */
  private RowPosSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDropArrow,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.imgDropArrow = imgDropArrow;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPosSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPosSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's root, which bind casts to LinearLayout. The
    // parent still shapes layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_pos_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPosSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is img_drop_arrow, txt_date, txt_name, txt_quantity. Because id is updated before each
    // lookup, a missing txt_date with a missing txt_quantity reports txt_date.
    missingId: {
      id = R.id.img_drop_arrow;
      ImageView imgDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDropArrow == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      return new RowPosSessionBinding((LinearLayout) rootView, imgDropArrow, txtDate, txtName,
          txtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
