/*
 * Binds the OTP screen layout: a ConstraintLayout root with a DSHeader, code and description
 * texts, and a ProgressBar paired with a counter text. inflate builds the hierarchy, optionally
 * adds it to a parent and hands it to bind. bind resolves the five children in a fixed order and
 * returns them together, or throws naming the first one that is absent.
 */
package com.prinotro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.header.DSHeader;
import com.prinotro.profile.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otpCode;

  @NonNull
  public final TextView otpDescription;

  @NonNull
  public final DSHeader otpHeader;

  @NonNull
  public final ProgressBar progressBarLine;

  @NonNull
  public final TextView txtProgressBarCounter;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field holds null.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView otpCode,
      @NonNull TextView otpDescription, @NonNull DSHeader otpHeader,
      @NonNull ProgressBar progressBarLine, @NonNull TextView txtProgressBarCounter) {
    this.rootView = rootView;
    this.otpCode = otpCode;
    this.otpDescription = otpDescription;
    this.otpHeader = otpHeader;
    this.progressBarLine = progressBarLine;
    this.txtProgressBarCounter = txtProgressBarCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container during inflation
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the addView below, so the same bind
    // path runs whether or not the view is attached; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Exiting the block early skips the return, so control reaches the throw with id equal to the
    // first child that was not found. A layout lacking both otp_header and progress_bar_line
    // reports otp_header.
    missingId: {
      id = R.id.otp_code;
      TextView otpCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCode == null) {
        break missingId;
      }

      id = R.id.otp_description;
      TextView otpDescription = ViewBindings.findChildViewById(rootView, id);
      if (otpDescription == null) {
        break missingId;
      }

      id = R.id.otp_header;
      DSHeader otpHeader = ViewBindings.findChildViewById(rootView, id);
      if (otpHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar_line;
      ProgressBar progressBarLine = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLine == null) {
        break missingId;
      }

      id = R.id.txt_progress_bar_counter;
      TextView txtProgressBarCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressBarCounter == null) {
        break missingId;
      }

      return new ActivityOtpBinding((ConstraintLayout) rootView, otpCode, otpDescription, otpHeader,
          progressBarLine, txtProgressBarCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
