/*
 * Binds the dialog_validate_totp layout, whose LinearLayoutCompat root holds back and send
 * buttons, a code entry field, title, description, email and error labels, progress and retry
 * sections, a line progress bar with a counter, and a send-code text. inflate inflates that layout
 * and passes the root to bind, which resolves the twelve child views one after another. The first
 * id with no matching view ends the search and is reported in a NullPointerException, so callers
 * get either every field or an exception.
 */
package com.prinotro.backstage.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.R;
import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;

public final class DialogValidateTotpBinding implements ViewBinding {
  /**
   * The root has no second field of its own, so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * DSButton here and DSEditText below come from com.prinotro.design. bind's typed lookup expects
   * those classes, so a plain Button or EditText under these ids fails with ClassCastException.
   */
  @NonNull
  public final DSButton btnSend;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutRetry;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ProgressBar progressBarLine;

  @NonNull
  public final DSEditText txtCode;

  @NonNull
  public final TextView txtProgressBarCounter;

  @NonNull
  public final TextView txtSendCode;

  private DialogValidateTotpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton btnBack, @NonNull DSButton btnSend, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutRetry, @NonNull TextView lblDescription,
      @NonNull TextView lblEmail, @NonNull TextView lblError, @NonNull TextView lblTitle,
      @NonNull ProgressBar progressBarLine, @NonNull DSEditText txtCode,
      @NonNull TextView txtProgressBarCounter, @NonNull TextView txtSendCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.layoutProgress = layoutProgress;
    this.layoutRetry = layoutRetry;
    this.lblDescription = lblDescription;
    this.lblEmail = lblEmail;
    this.lblError = lblError;
    this.lblTitle = lblTitle;
    this.progressBarLine = progressBarLine;
    this.txtCode = txtCode;
    this.txtProgressBarCounter = txtProgressBarCounter;
    this.txtSendCode = txtSendCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateTotpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the caller must place getRoot wherever the
    // view is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateTotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the view is added exactly
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.dialog_validate_totp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateTotpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      DSButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_error;
      TextView lblError = ViewBindings.findChildViewById(rootView, id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_line;
      ProgressBar progressBarLine = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLine == null) {
        break missingId;
      }

      id = R.id.txt_code;
      DSEditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_progress_bar_counter;
      TextView txtProgressBarCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressBarCounter == null) {
        break missingId;
      }

      id = R.id.txt_send_code;
      TextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode == null) {
        break missingId;
      }

      // Reached only after all twelve children are found. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new DialogValidateTotpBinding((LinearLayoutCompat) rootView, btnBack, btnSend,
          layoutProgress, layoutRetry, lblDescription, lblEmail, lblError, lblTitle,
          progressBarLine, txtCode, txtProgressBarCounter, txtSendCode);
    }
    // The name is resolved through the root view's own Resources, those of the context that
    // inflated the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
