/*
 * Binds the lock dialog layout, whose one required child is the password EditText. inflate builds
 * the layout, bind finds that field or throws naming its id, and getRoot returns the LinearLayout
 * root.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class DialogEntranceLockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordEdit;

  private DialogEntranceLockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordEdit) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEntranceLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntranceLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_entrance_lock_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntranceLockLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout. Passing the EditText
      // itself to bind fails earlier, since an EditText has no children to search and the error
      // names password_edit.
      return new DialogEntranceLockLayoutBinding((LinearLayout) rootView, passwordEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
