/*
 * Binds the profile screen, whose ScrollView root contains a ConstraintLayout, a LinearLayout,
 * seven DSButtonItem entries, three plain divider views, a DSProfileUserData block, a DSImage
 * background, a logout CardView and DSLinkButton, and title and version texts. inflate creates the
 * tree and calls bind. bind resolves eighteen children and returns them with the root, or throws
 * on the first that is missing. Every field is therefore set once, is non-null and is never
 * reassigned.
 */
package com.prinotro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButtonItem;
import com.prinotro.design.ui.button.DSLinkButton;
import com.prinotro.design.ui.image.DSImage;
import com.prinotro.design.ui.user.DSProfileUserData;
import com.prinotro.profile.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the ScrollView root; profileMainLayout is a distinct view found below it by id, not
   * this one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DSButtonItem btnCashClosingToday;

  @NonNull
  public final DSButtonItem btnCashClosingYesterday;

  @NonNull
  public final DSButtonItem btnEditPosInfo;

  @NonNull
  public final DSButtonItem btnEditProducerInfo;

  @NonNull
  public final DSButtonItem btnHelp;

  @NonNull
  public final DSLinkButton btnLogout;

  @NonNull
  public final DSButtonItem btnOtp;

  @NonNull
  public final DSButtonItem btnPosTransactions;

  /**
   * The plain View fields divHelp, firstDiv and secondDiv are bound without a narrower type, so a
   * view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View divHelp;

  @NonNull
  public final DSProfileUserData dsUserData;

  @NonNull
  public final View firstDiv;

  @NonNull
  public final DSImage imgBackground;

  @NonNull
  public final CardView layoutLogout;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ConstraintLayout profileMainLayout;

  @NonNull
  public final View secondDiv;

  /**
   * title is found by R.id.title. If more than one view under the root carries that id, the first
   * match the search reaches is used.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private; bind passes all nineteen arguments only after every lookup has returned a view.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull DSButtonItem btnCashClosingToday,
      @NonNull DSButtonItem btnCashClosingYesterday, @NonNull DSButtonItem btnEditPosInfo,
      @NonNull DSButtonItem btnEditProducerInfo, @NonNull DSButtonItem btnHelp,
      @NonNull DSLinkButton btnLogout, @NonNull DSButtonItem btnOtp,
      @NonNull DSButtonItem btnPosTransactions, @NonNull View divHelp,
      @NonNull DSProfileUserData dsUserData, @NonNull View firstDiv, @NonNull DSImage imgBackground,
      @NonNull CardView layoutLogout, @NonNull LinearLayout layoutMain,
      @NonNull ConstraintLayout profileMainLayout, @NonNull View secondDiv, @NonNull TextView title,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnCashClosingToday = btnCashClosingToday;
    this.btnCashClosingYesterday = btnCashClosingYesterday;
    this.btnEditPosInfo = btnEditPosInfo;
    this.btnEditProducerInfo = btnEditProducerInfo;
    this.btnHelp = btnHelp;
    this.btnLogout = btnLogout;
    this.btnOtp = btnOtp;
    this.btnPosTransactions = btnPosTransactions;
    this.divHelp = divHelp;
    this.dsUserData = dsUserData;
    this.firstDiv = firstDiv;
    this.imgBackground = imgBackground;
    this.layoutLogout = layoutLogout;
    this.layoutMain = layoutMain;
    this.profileMainLayout = profileMainLayout;
    this.secondDiv = secondDiv;
    this.title = title;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no container layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. Attaching happens only through the addView below, and with
    // attachToParent true a null parent makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view; only its type and the ids beneath it matter, so a tree inflated
   * elsewhere binds the same way as one from inflate.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Ids are checked in alphabetical order, from btn_cash_closing_today to txt_version. Breaking
    // out on the first null skips the rest and sends control to the throw.
    missingId: {
      id = R.id.btn_cash_closing_today;
      // findChildViewById is generic, so a view that has the right id but an incompatible class
      // fails with a ClassCastException at this assignment rather than with the missing-view
      // message.
      DSButtonItem btnCashClosingToday = ViewBindings.findChildViewById(rootView, id);
      if (btnCashClosingToday == null) {
        break missingId;
      }

      id = R.id.btn_cash_closing_yesterday;
      DSButtonItem btnCashClosingYesterday = ViewBindings.findChildViewById(rootView, id);
      if (btnCashClosingYesterday == null) {
        break missingId;
      }

      id = R.id.btn_edit_pos_info;
      DSButtonItem btnEditPosInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPosInfo == null) {
        break missingId;
      }

      id = R.id.btn_edit_producer_info;
      DSButtonItem btnEditProducerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProducerInfo == null) {
        break missingId;
      }

      id = R.id.btn_help;
      DSButtonItem btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      DSLinkButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      DSButtonItem btnOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.btn_pos_transactions;
      DSButtonItem btnPosTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnPosTransactions == null) {
        break missingId;
      }

      id = R.id.div_help;
      View divHelp = ViewBindings.findChildViewById(rootView, id);
      if (divHelp == null) {
        break missingId;
      }

      id = R.id.ds_user_data;
      DSProfileUserData dsUserData = ViewBindings.findChildViewById(rootView, id);
      if (dsUserData == null) {
        break missingId;
      }

      id = R.id.first_div;
      View firstDiv = ViewBindings.findChildViewById(rootView, id);
      if (firstDiv == null) {
        break missingId;
      }

      id = R.id.img_background;
      DSImage imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      CardView layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.profile_main_layout;
      ConstraintLayout profileMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMainLayout == null) {
        break missingId;
      }

      id = R.id.second_div;
      View secondDiv = ViewBindings.findChildViewById(rootView, id);
      if (secondDiv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind receives a root of another type,
      // even after all eighteen children were found.
      return new FragmentProfileBinding((ScrollView) rootView, btnCashClosingToday,
          btnCashClosingYesterday, btnEditPosInfo, btnEditProducerInfo, btnHelp, btnLogout, btnOtp,
          btnPosTransactions, divHelp, dsUserData, firstDiv, imgBackground, layoutLogout,
          layoutMain, profileMainLayout, secondDiv, title, txtVersion);
    }
    // For example, if a layout has every view except second_div, bind stops at that lookup, leaves
    // id as R.id.second_div, and throws with that id's resource name appended to the message;
    // title and txt_version are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
