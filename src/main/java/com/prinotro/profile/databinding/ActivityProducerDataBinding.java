/*
 * Binds the producer data form: a ConstraintLayout root with a DSHeader, a DSProfileImage, four
 * DSEditText fields, a save DSButton and a CoordinatorLayout area. Callers get a binding from
 * inflate, which builds the tree and delegates to bind, or from bind on an existing root. bind
 * checks eight children in alphabetical order of id. It either returns all of them with the root,
 * which also serves as producerDataActivity, or throws on the first that is absent.
 */
package com.prinotro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.design.ui.header.DSHeader;
import com.prinotro.design.ui.image.DSProfileImage;
import com.prinotro.profile.R;

public final class ActivityProducerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSButton btnSave;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  @NonNull
  public final DSProfileImage imgUser;

  @NonNull
  public final DSHeader infoProducerHeader;

  /**
   * Refers to the root view, so it is the same object getRoot returns; it is never looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout producerDataActivity;

  @NonNull
  public final DSEditText producerEmail;

  @NonNull
  public final DSEditText producerLink;

  @NonNull
  public final DSEditText producerPhone;

  @NonNull
  public final DSEditText producerTradeName;

  /**
   * Reached only from bind after all eight lookups succeed, so each of the ten fields is non-null.
   */
  private ActivityProducerDataBinding(@NonNull ConstraintLayout rootView, @NonNull DSButton btnSave,
      @NonNull CoordinatorLayout coordinatorSnackbar, @NonNull DSProfileImage imgUser,
      @NonNull DSHeader infoProducerHeader, @NonNull ConstraintLayout producerDataActivity,
      @NonNull DSEditText producerEmail, @NonNull DSEditText producerLink,
      @NonNull DSEditText producerPhone, @NonNull DSEditText producerTradeName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.coordinatorSnackbar = coordinatorSnackbar;
    this.imgUser = imgUser;
    this.infoProducerHeader = infoProducerHeader;
    this.producerDataActivity = producerDataActivity;
    this.producerEmail = producerEmail;
    this.producerLink = producerLink;
    this.producerPhone = producerPhone;
    this.producerTradeName = producerTradeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProducerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProducerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below is the only attach step, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_producer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProducerDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Leaving this block is the failure path: id then names the first absent view, and none of the
    // lookups after it run.
    missingId: {
      id = R.id.btn_save;
      DSButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar;
      CoordinatorLayout coordinatorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbar == null) {
        break missingId;
      }

      id = R.id.img_user;
      DSProfileImage imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.info_producer_header;
      DSHeader infoProducerHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoProducerHeader == null) {
        break missingId;
      }

      // Taking the root directly means producerDataActivity needs no id. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout, before producer_email is
      // looked up.
      ConstraintLayout producerDataActivity = (ConstraintLayout) rootView;

      id = R.id.producer_email;
      DSEditText producerEmail = ViewBindings.findChildViewById(rootView, id);
      if (producerEmail == null) {
        break missingId;
      }

      id = R.id.producer_link;
      DSEditText producerLink = ViewBindings.findChildViewById(rootView, id);
      if (producerLink == null) {
        break missingId;
      }

      id = R.id.producer_phone;
      DSEditText producerPhone = ViewBindings.findChildViewById(rootView, id);
      if (producerPhone == null) {
        break missingId;
      }

      id = R.id.producer_trade_name;
      DSEditText producerTradeName = ViewBindings.findChildViewById(rootView, id);
      if (producerTradeName == null) {
        break missingId;
      }

      return new ActivityProducerDataBinding((ConstraintLayout) rootView, btnSave,
          coordinatorSnackbar, imgUser, infoProducerHeader, producerDataActivity, producerEmail,
          producerLink, producerPhone, producerTradeName);
    }
    // If img_user were the first absent view, id would be R.id.img_user, and the message would
    // read "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
