/*
 * Binds the settings screen layout to typed fields: a snackbar coordinator, a header, and two
 * SwitchCompat toggles for transfers. inflate builds the tree from activity_settings and hands it
 * to bind. bind checks each required child in turn, uses the root itself as settingsActivity, and
 * builds the binding only when nothing is missing.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.event.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  @NonNull
  public final LinearLayout headerSettings;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout settingsActivity;

  /**
   * Holds a reference to the widget only; the checked state lives in the switch and is read from
   * it, not copied here.
   */
  @NonNull
  public final SwitchCompat swTransferEnabled;

  @NonNull
  public final SwitchCompat swTransferRequired;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorSnackbar, @NonNull LinearLayout headerSettings,
      @NonNull ConstraintLayout settingsActivity, @NonNull SwitchCompat swTransferEnabled,
      @NonNull SwitchCompat swTransferRequired) {
    this.rootView = rootView;
    this.coordinatorSnackbar = coordinatorSnackbar;
    this.headerSettings = headerSettings;
    this.settingsActivity = settingsActivity;
    this.swTransferEnabled = swTransferEnabled;
    this.swTransferRequired = swTransferRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches with addView when asked; attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if sw_transfer_enabled is missing, the coordinator and header are found, id is set
    // to the switch's id, the lookup fails, and the message names sw_transfer_enabled;
    // sw_transfer_required is never looked up.
    missingId: {
      id = R.id.coordinator_snackbar;
      CoordinatorLayout coordinatorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbar == null) {
        break missingId;
      }

      id = R.id.header_settings;
      LinearLayout headerSettings = ViewBindings.findChildViewById(rootView, id);
      if (headerSettings == null) {
        break missingId;
      }

      // Cast without a lookup, so id still holds R.id.header_settings; no break follows, so that
      // value is not reported for this step.
      ConstraintLayout settingsActivity = (ConstraintLayout) rootView;

      id = R.id.sw_transfer_enabled;
      SwitchCompat swTransferEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swTransferEnabled == null) {
        break missingId;
      }

      id = R.id.sw_transfer_required;
      SwitchCompat swTransferRequired = ViewBindings.findChildViewById(rootView, id);
      if (swTransferRequired == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; a root that is not a ConstraintLayout
      // has already failed the cast above.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, coordinatorSnackbar,
          headerSettings, settingsActivity, swTransferEnabled, swTransferRequired);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
