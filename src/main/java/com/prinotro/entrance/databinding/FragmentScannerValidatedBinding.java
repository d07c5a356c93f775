/*
 * Ties the scanner-validated layout to typed references for its details button, three containers,
 * progress bar and six text views, so callers reach them without their own lookups. Callers get an
 * instance from either inflate overload or from bind on an already inflated view. Both inflate
 * paths end in bind, which resolves every view at once and fails fast if any is absent. Once
 * built, the instance holds fixed references, and getRoot hands back the LinearLayout that
 * everything was found under.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.entrance.R;

public final class FragmentScannerValidatedBinding implements ViewBinding {
  /**
   * This is the inflated or bound root. bind casts the passed view to LinearLayout only after
   * every child lookup succeeds, so a root of another type fails late with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnDetails;

  @NonNull
  public final LinearLayout containerBuyer;

  @NonNull
  public final LinearLayout containerHolder;

  @NonNull
  public final LinearLayout containerValidation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtBuyerEmail;

  @NonNull
  public final TextView txtBuyerName;

  @NonNull
  public final TextView txtGuestName;

  @NonNull
  public final TextView txtOperator;

  @NonNull
  public final TextView txtValidationDate;

  @NonNull
  public final TextView txtValidationTimeAgo;

  /**
   * The constructor is private, so bind is the only caller, and every reference has already been
   * checked non-null before it reaches a field.
   */
  private FragmentScannerValidatedBinding(@NonNull LinearLayout rootView,
      @NonNull DSButton btnDetails, @NonNull LinearLayout containerBuyer,
      @NonNull LinearLayout containerHolder, @NonNull LinearLayout containerValidation,
      @NonNull ProgressBar progress, @NonNull TextView txtBuyerEmail,
      @NonNull TextView txtBuyerName, @NonNull TextView txtGuestName, @NonNull TextView txtOperator,
      @NonNull TextView txtValidationDate, @NonNull TextView txtValidationTimeAgo) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.containerBuyer = containerBuyer;
    this.containerHolder = containerHolder;
    this.containerValidation = containerValidation;
    this.progress = progress;
    this.txtBuyerEmail = txtBuyerEmail;
    this.txtBuyerName = txtBuyerName;
    this.txtGuestName = txtGuestName;
    this.txtOperator = txtOperator;
    this.txtValidationDate = txtValidationDate;
    this.txtValidationTimeAgo = txtValidationTimeAgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerValidatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false builds the view without parent layout params and leaves it
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerValidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root gets layout params suited to it, and attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_scanner_validated, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required view throws here while its root
    // is already left inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScannerValidatedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Views are resolved in a fixed order, and id always holds the one being looked for, so after
    // a break it names the first absent view. For example, with both progress and txt_operator
    // missing, the message names progress only.
    missingId: {
      id = R.id.btn_details;
      DSButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.container_buyer;
      LinearLayout containerBuyer = ViewBindings.findChildViewById(rootView, id);
      if (containerBuyer == null) {
        break missingId;
      }

      id = R.id.container_holder;
      LinearLayout containerHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerHolder == null) {
        break missingId;
      }

      id = R.id.container_validation;
      LinearLayout containerValidation = ViewBindings.findChildViewById(rootView, id);
      if (containerValidation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_buyer_email;
      TextView txtBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerEmail == null) {
        break missingId;
      }

      id = R.id.txt_buyer_name;
      TextView txtBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerName == null) {
        break missingId;
      }

      id = R.id.txt_guest_name;
      TextView txtGuestName = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestName == null) {
        break missingId;
      }

      id = R.id.txt_operator;
      TextView txtOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtOperator == null) {
        break missingId;
      }

      id = R.id.txt_validation_date;
      TextView txtValidationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationDate == null) {
        break missingId;
      }

      id = R.id.txt_validation_time_ago;
      TextView txtValidationTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationTimeAgo == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a non-LinearLayout root with
      // all children present fails here with ClassCastException rather than the missing-view
      // error.
      return new FragmentScannerValidatedBinding((LinearLayout) rootView, btnDetails, containerBuyer,
          containerHolder, containerValidation, progress, txtBuyerEmail, txtBuyerName, txtGuestName,
          txtOperator, txtValidationDate, txtValidationTimeAgo);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows the layout's id string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
