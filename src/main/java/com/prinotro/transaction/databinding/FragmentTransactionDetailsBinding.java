/*
 * Binds the fragment_transaction_details layout. bind looks up a DSButton, five included section
 * views, header and main layouts, a RecyclerView and two TextViews under the ConstraintLayout
 * root, and wraps each included section in its own section binding. The two inflate overloads
 * create the view and hand it to bind, which fills the public final fields through the private
 * constructor. Lookups run in a fixed order, and the first id not found ends bind with a
 * NullPointerException naming it, so any binding returned has every field set.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.transaction.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSButton btnDetailsRefund;

  /**
   * Wraps the included declined section. This field and the four other include fields below are
   * bindings, not views, each built by that section type's bind.
   */
  @NonNull
  public final SectionTransactionDetailsDeclinedBinding includeDeclinedLayout;

  @NonNull
  public final SectionTransactionDetailsEventBinding includeEventLayout;

  @NonNull
  public final SectionTransactionDetailsPaymentBinding includePaymentLayout;

  @NonNull
  public final SectionTransactionDetailsRefundBinding includeRefundLayout;

  @NonNull
  public final SectionTransactionDetailsUserBinding includeUserLayout;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The same object as rootView, obtained by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTransactionDetails;

  @NonNull
  public final RecyclerView transactiondetailsRecycler;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtItemsTitle;

  /**
   * The constructor is private, so only bind creates an instance, and only after all lookups pass.
   */
  private FragmentTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSButton btnDetailsRefund,
      @NonNull SectionTransactionDetailsDeclinedBinding includeDeclinedLayout,
      @NonNull SectionTransactionDetailsEventBinding includeEventLayout,
      @NonNull SectionTransactionDetailsPaymentBinding includePaymentLayout,
      @NonNull SectionTransactionDetailsRefundBinding includeRefundLayout,
      @NonNull SectionTransactionDetailsUserBinding includeUserLayout,
      @NonNull ConstraintLayout layoutHeader, @NonNull LinearLayout layoutMain,
      @NonNull ConstraintLayout layoutTransactionDetails,
      @NonNull RecyclerView transactiondetailsRecycler, @NonNull TextView txtHeaderTitle,
      @NonNull TextView txtItemsTitle) {
    this.rootView = rootView;
    this.btnDetailsRefund = btnDetailsRefund;
    this.includeDeclinedLayout = includeDeclinedLayout;
    this.includeEventLayout = includeEventLayout;
    this.includePaymentLayout = includePaymentLayout;
    this.includeRefundLayout = includeRefundLayout;
    this.includeUserLayout = includeUserLayout;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutTransactionDetails = layoutTransactionDetails;
    this.transactiondetailsRecycler = transactiondetailsRecycler;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtItemsTitle = txtItemsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent, which is the view bind
    // expects. parent gives layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking from this block skips the return and goes to the throw, with id set to the failed
    // lookup. Example: if include_payment_layout is absent, the button, declined and event lookups
    // pass and their section bindings are built. Then id is R.id.include_payment_layout and the
    // message names it.
    missingId: {
      id = R.id.btn_details_refund;
      DSButton btnDetailsRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsRefund == null) {
        break missingId;
      }

      id = R.id.include_declined_layout;
      View includeDeclinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeDeclinedLayout == null) {
        break missingId;
      }
      // The section binding is built right after its view is found and before the next lookup, so
      // whatever the section's bind does happens ahead of the remaining checks here.
      SectionTransactionDetailsDeclinedBinding binding_includeDeclinedLayout = SectionTransactionDetailsDeclinedBinding.bind(includeDeclinedLayout);

      id = R.id.include_event_layout;
      View includeEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeEventLayout == null) {
        break missingId;
      }
      SectionTransactionDetailsEventBinding binding_includeEventLayout = SectionTransactionDetailsEventBinding.bind(includeEventLayout);

      id = R.id.include_payment_layout;
      View includePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (includePaymentLayout == null) {
        break missingId;
      }
      SectionTransactionDetailsPaymentBinding binding_includePaymentLayout = SectionTransactionDetailsPaymentBinding.bind(includePaymentLayout);

      id = R.id.include_refund_layout;
      View includeRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeRefundLayout == null) {
        break missingId;
      }
      SectionTransactionDetailsRefundBinding binding_includeRefundLayout = SectionTransactionDetailsRefundBinding.bind(includeRefundLayout);

      id = R.id.include_user_layout;
      View includeUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeUserLayout == null) {
        break missingId;
      }
      SectionTransactionDetailsUserBinding binding_includeUserLayout = SectionTransactionDetailsUserBinding.bind(includeUserLayout);

      id = R.id.layout_header;
      // The result is assigned to a ConstraintLayout, so a view of another class under
      // layout_header makes this assignment throw ClassCastException rather than break to the
      // missing-id path.
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so id keeps R.id.layout_main and this step is never the
      // reported one.
      ConstraintLayout layoutTransactionDetails = (ConstraintLayout) rootView;

      id = R.id.transactiondetails_recycler;
      RecyclerView transactiondetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactiondetailsRecycler == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_items_title;
      TextView txtItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemsTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as rootView and as layoutTransactionDetails, so both fields
      // refer to the same view.
      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView, btnDetailsRefund,
          binding_includeDeclinedLayout, binding_includeEventLayout, binding_includePaymentLayout,
          binding_includeRefundLayout, binding_includeUserLayout, layoutHeader, layoutMain,
          layoutTransactionDetails, transactiondetailsRecycler, txtHeaderTitle, txtItemsTitle);
    }
    // getResourceName yields the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
