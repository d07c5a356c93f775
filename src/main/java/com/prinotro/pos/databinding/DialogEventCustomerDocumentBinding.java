/*
 * Holds the views of a customer document dialog under a ConstraintLayout root: back and save
 * buttons, a foreigner checkbox with its label, a divider, title and description labels, a label
 * shown against the document input, and two DSEditText inputs. inflate delegates to bind, which
 * resolves the ten children in the order they are declared. Any missing child aborts with a
 * NullPointerException naming it, so callers never see a partly filled binding.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.pos.R;

public final class DialogEventCustomerDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final DSButton btnSave;

  @NonNull
  public final CheckBox checkboxForeigner;

  /**
   * Typed as a plain View, so any widget carrying this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView lblCpfWrong;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblForeigner;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final DSEditText txtDocument;

  @NonNull
  public final DSEditText txtName;

  /**
   * Private; reachable only from bind after every argument has passed its null check.
   */
  private DialogEventCustomerDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull DSButton btnSave, @NonNull CheckBox checkboxForeigner,
      @NonNull View divider, @NonNull TextView lblCpfWrong, @NonNull TextView lblDescription,
      @NonNull TextView lblForeigner, @NonNull TextView lblTitle, @NonNull DSEditText txtDocument,
      @NonNull DSEditText txtName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.checkboxForeigner = checkboxForeigner;
    this.divider = divider;
    this.lblCpfWrong = lblCpfWrong;
    this.lblDescription = lblDescription;
    this.lblForeigner = lblForeigner;
    this.lblTitle = lblTitle;
    this.txtDocument = txtDocument;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventCustomerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventCustomerDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is always the dialog layout itself. With
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_event_customer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventCustomerDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break from this labelled block carries the
    // failing ID to the message below.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      DSButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The checkbox and lbl_foreigner are separate lookups; either one missing fails bind on its
      // own.
      id = R.id.checkbox_foreigner;
      CheckBox checkboxForeigner = ViewBindings.findChildViewById(rootView, id);
      if (checkboxForeigner == null) {
        break missingId;
      }

      // Found by ID like the others even though no specific widget type is needed.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lbl_cpf_wrong;
      TextView lblCpfWrong = ViewBindings.findChildViewById(rootView, id);
      if (lblCpfWrong == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_foreigner;
      TextView lblForeigner = ViewBindings.findChildViewById(rootView, id);
      if (lblForeigner == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.txt_document;
      DSEditText txtDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtDocument == null) {
        break missingId;
      }

      id = R.id.txt_name;
      DSEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog layout root is not a
      // ConstraintLayout.
      return new DialogEventCustomerDocumentBinding((ConstraintLayout) rootView, btnBack, btnSave,
          checkboxForeigner, divider, lblCpfWrong, lblDescription, lblForeigner, lblTitle,
          txtDocument, txtName);
    }
    // If txt_document and txt_name are both missing, txt_document is reported because it is
    // searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
