/*
 * Binds the POS data form, whose ConstraintLayout root holds a DSHeader, four DSEditText fields, a
 * save DSButton and a CoordinatorLayout area. inflate produces the tree and bind resolves it.
 * posDataActivity is the root itself rather than a child found by id, so it and getRoot return the
 * same object. A missing child, or a root that is not a ConstraintLayout, makes bind fail instead
 * of returning a partial binding.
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
import com.prinotro.profile.R;

public final class ActivityPosDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSButton btnSave;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  @NonNull
  public final DSHeader infoPosHeader;

  @NonNull
  public final DSEditText posCorporateName;

  @NonNull
  public final DSEditText posCpfCnpj;

  /**
   * Same object as rootView: bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout posDataActivity;

  @NonNull
  public final DSEditText posMunicipalRegistration;

  @NonNull
  public final DSEditText posObs;

  /**
   * Private; instances come only from bind, which passes non-null views for all nine parameters.
   */
  private ActivityPosDataBinding(@NonNull ConstraintLayout rootView, @NonNull DSButton btnSave,
      @NonNull CoordinatorLayout coordinatorSnackbar, @NonNull DSHeader infoPosHeader,
      @NonNull DSEditText posCorporateName, @NonNull DSEditText posCpfCnpj,
      @NonNull ConstraintLayout posDataActivity, @NonNull DSEditText posMunicipalRegistration,
      @NonNull DSEditText posObs) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.coordinatorSnackbar = coordinatorSnackbar;
    this.infoPosHeader = infoPosHeader;
    this.posCorporateName = posCorporateName;
    this.posCpfCnpj = posCpfCnpj;
    this.posDataActivity = posDataActivity;
    this.posMunicipalRegistration = posMunicipalRegistration;
    this.posObs = posObs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the view is left to the
    // check below, which dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pos_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup jumps past the return to the throw, carrying the id assigned just before
    // it.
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

      id = R.id.info_pos_header;
      DSHeader infoPosHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoPosHeader == null) {
        break missingId;
      }

      id = R.id.pos_corporate_name;
      DSEditText posCorporateName = ViewBindings.findChildViewById(rootView, id);
      if (posCorporateName == null) {
        break missingId;
      }

      id = R.id.pos_cpf_cnpj;
      DSEditText posCpfCnpj = ViewBindings.findChildViewById(rootView, id);
      if (posCpfCnpj == null) {
        break missingId;
      }

      // This step does no lookup and does not change id: the root is taken as posDataActivity. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before the
      // remaining fields are checked.
      ConstraintLayout posDataActivity = (ConstraintLayout) rootView;

      id = R.id.pos_municipal_registration;
      DSEditText posMunicipalRegistration = ViewBindings.findChildViewById(rootView, id);
      if (posMunicipalRegistration == null) {
        break missingId;
      }

      id = R.id.pos_obs;
      DSEditText posObs = ViewBindings.findChildViewById(rootView, id);
      if (posObs == null) {
        break missingId;
      }

      return new ActivityPosDataBinding((ConstraintLayout) rootView, btnSave, coordinatorSnackbar,
          infoPosHeader, posCorporateName, posCpfCnpj, posDataActivity, posMunicipalRegistration,
          posObs);
    }
    // For example, if every earlier view is found but pos_obs is absent, id is left as
    // R.id.pos_obs, so the NullPointerException message ends with the full resource name of
    // pos_obs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
