/*
 * Inflates or wraps a ConstraintLayout-rooted layout and resolves six TextViews in it by id into
 * public, final fields. Both inflate overloads end in bind. bind builds an instance through the
 * private constructor only after all six lookups succeed; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class SectionTransactionDetailsUserBinding implements ViewBinding {
  /**
   * Private root behind getRoot(); its type matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNameTitle;

  @NonNull
  public final TextView txtUserPhone;

  @NonNull
  public final TextView txtUserPhoneTitle;

  @NonNull
  public final TextView txtUserTitle;

  private SectionTransactionDetailsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtUserEmail, @NonNull TextView txtUserName,
      @NonNull TextView txtUserNameTitle, @NonNull TextView txtUserPhone,
      @NonNull TextView txtUserPhoneTitle, @NonNull TextView txtUserTitle) {
    this.rootView = rootView;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
    this.txtUserNameTitle = txtUserNameTitle;
    this.txtUserPhone = txtUserPhone;
    this.txtUserPhoneTitle = txtUserPhoneTitle;
    this.txtUserTitle = txtUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTransactionDetailsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTransactionDetailsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes layout params, and addView attaches,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_transaction_details_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTransactionDetailsUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so breaking out leaves the missing view's id for the
    // message. For example, a layout lacking only txt_user_phone breaks at the fourth check.
    missingId: {
      id = R.id.txt_user_email;
      TextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_name_title;
      TextView txtUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_phone;
      TextView txtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPhone == null) {
        break missingId;
      }

      id = R.id.txt_user_phone_title;
      TextView txtUserPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPhoneTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_title;
      TextView txtUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTitle == null) {
        break missingId;
      }

      // Reached only with all six views found. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new SectionTransactionDetailsUserBinding((ConstraintLayout) rootView, txtUserEmail,
          txtUserName, txtUserNameTitle, txtUserPhone, txtUserPhoneTitle, txtUserTitle);
    }
    // Converts the id left by the break into a package:id/entry name, such as one ending in
    // id/txt_user_phone for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
