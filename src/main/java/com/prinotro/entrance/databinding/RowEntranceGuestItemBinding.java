/*
 * Binds a guest item row. Its LinearLayout root holds options and transfer buttons, a copy-code
 * image, an inner layout, a ConstraintLayout for the item code, and seven text views for buyer
 * document, code, group, holder email, holder name, item and refund info. The card field is not
 * looked up; bind sets it to the root itself, so card and getRoot() return the same object. Both
 * inflate overloads end in bind, which checks twelve child ids in a fixed order and throws
 * NullPointerException naming the first one missing, so an instance only exists when all are
 * present.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowEntranceGuestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final ImageButton btnTransfer;

  /**
   * card is the same object as the root, not a separate child, so changes made through it, such as
   * padding or background, apply to the whole row.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView imgCopyCode;

  /**
   * layout is a child found under R.id.layout, distinct from the root and from card.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout layoutItemCode;

  @NonNull
  public final TextView txtBuyerDocument;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtHolderEmail;

  @NonNull
  public final TextView txtHolderName;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final TextView txtRefundInfo;

  private RowEntranceGuestItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOptions, @NonNull ImageButton btnTransfer,
      @NonNull LinearLayout card, @NonNull ImageView imgCopyCode, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout layoutItemCode, @NonNull TextView txtBuyerDocument,
      @NonNull TextView txtCode, @NonNull TextView txtGroup, @NonNull TextView txtHolderEmail,
      @NonNull TextView txtHolderName, @NonNull TextView txtItem, @NonNull TextView txtRefundInfo) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnTransfer = btnTransfer;
    this.card = card;
    this.imgCopyCode = imgCopyCode;
    this.layout = layout;
    this.layoutItemCode = layoutItemCode;
    this.txtBuyerDocument = txtBuyerDocument;
    this.txtCode = txtCode;
    this.txtGroup = txtGroup;
    this.txtHolderEmail = txtHolderEmail;
    this.txtHolderName = txtHolderName;
    this.txtItem = txtItem;
    this.txtRefundInfo = txtRefundInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. addView below attaches the row when asked,
    // and it runs before bind, so a bind failure leaves the row already added to parent.
    View root = inflater.inflate(R.layout.row_entrance_guest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceGuestItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_options;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      ImageButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // This cast sits between the button lookups and the rest. A missing button is reported
      // first, and a non-LinearLayout root gives ClassCastException only once both buttons were
      // found.
      LinearLayout card = (LinearLayout) rootView;

      id = R.id.img_copy_code;
      ImageView imgCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyCode == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_item_code;
      ConstraintLayout layoutItemCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCode == null) {
        break missingId;
      }

      id = R.id.txt_buyer_document;
      TextView txtBuyerDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerDocument == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_holder_email;
      TextView txtHolderEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderEmail == null) {
        break missingId;
      }

      id = R.id.txt_holder_name;
      TextView txtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderName == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txt_refund_info;
      TextView txtRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same reference already stored as card.
      return new RowEntranceGuestItemBinding((LinearLayout) rootView, btnOptions, btnTransfer, card,
          imgCopyCode, layout, layoutItemCode, txtBuyerDocument, txtCode, txtGroup, txtHolderEmail,
          txtHolderName, txtItem, txtRefundInfo);
    }
    // For example, with txt_code and txt_item both absent, txt_code is reached first in the lookup
    // order, so the message names only txt_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
