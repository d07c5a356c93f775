/*
 * Gives typed access to the views of the activity_login layout: a ConstraintLayout root holding
 * email and password fields, sign-in and FAQ buttons, a logo, a version text and a
 * CoordinatorLayout. inflate builds the tree and passes it to bind. bind resolves eight child
 * views in a fixed order and casts the root, then returns a binding holding all of them, or throws
 * naming the first id it could not find.
 */
package com.prinotro.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.auth.R;
import com.prinotro.design.ui.editText.DSEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxesLayout;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Not a child: this is the root view itself, held twice, once here and once in rootView.
   */
  @NonNull
  public final ConstraintLayout signinLoginMain;

  @NonNull
  public final DSEditText txtEmail;

  @NonNull
  public final DSEditText txtPassword;

  @NonNull
  public final TextView txtVersion;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxesLayout, @NonNull ImageView btnFaq, @NonNull Button btnSignin,
      @NonNull CoordinatorLayout coordinatorSnackbar, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout signinLoginMain, @NonNull DSEditText txtEmail,
      @NonNull DSEditText txtPassword, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.boxesLayout = boxesLayout;
    this.btnFaq = btnFaq;
    this.btnSignin = btnSignin;
    this.coordinatorSnackbar = coordinatorSnackbar;
    this.imgLogo = imgLogo;
    this.signinLoginMain = signinLoginMain;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams type read the root's
    // layout_ attributes without adding the view twice.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.boxes_layout;
      LinearLayout boxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesLayout == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      ImageView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      Button btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar;
      CoordinatorLayout coordinatorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbar == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root itself is cast here rather than first. If the root is not a ConstraintLayout,
      // this throws only after the five earlier lookups have passed.
      ConstraintLayout signinLoginMain = (ConstraintLayout) rootView;

      id = R.id.txt_email;
      DSEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_password;
      DSEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, boxesLayout, btnFaq, btnSignin,
          coordinatorSnackbar, imgLogo, signinLoginMain, txtEmail, txtPassword, txtVersion);
    }
    // Example: if only txt_password is absent, the chain stops at that check with id equal to
    // R.id.txt_password. getResourceName then turns that id into the full package:type/entry name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
