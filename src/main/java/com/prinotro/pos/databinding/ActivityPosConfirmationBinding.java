/*
 * Gives typed access to a confirmation screen laid out in a LinearLayout root, holding a poster
 * image, event, buyer and printer texts, ticket and print counts, and buttons. Both inflate
 * overloads load the layout and pass the root to bind. bind finds ten required child views in a
 * fixed order, reuses the root as view, and calls the private constructor once all are present. If
 * any lookup returns null, bind stops at once and throws naming that id, so a binding is never
 * built with a null field.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.LoaderButton;
import com.prinotro.pos.R;

public final class ActivityPosConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final LoaderButton btnPrinter;

    public final Button btnSellMore;

    public final Button btnShowEvents;

    public final ImageView imgPoster;

    /**
     * Bound from the child with id layout; the field name does not match that id.
     */
    public final LinearLayout layout_2;

    public final TextView txtBuyerEmail;

    public final TextView txtEventName;

    public final TextView txtPrintCount;

    public final TextView txtPrinterName;

    public final TextView txtTicketCount;

    /**
     * Not a child: bind sets it to the root, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout view;

    /**
     * Only rootView and view are annotated NonNull, but bind passes a non-null value for every
     * argument.
     */
    private ActivityPosConfirmationBinding(@NonNull LinearLayout rootView, LoaderButton btnPrinter,
            Button btnSellMore, Button btnShowEvents, ImageView imgPoster, LinearLayout layout2,
            TextView txtBuyerEmail, TextView txtEventName, TextView txtPrintCount, TextView txtPrinterName,
            TextView txtTicketCount, @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.btnPrinter = btnPrinter;
        this.btnSellMore = btnSellMore;
        this.btnShowEvents = btnShowEvents;
        this.imgPoster = imgPoster;
        this.layout_2 = layout2;
        this.txtBuyerEmail = txtBuyerEmail;
        this.txtEventName = txtEventName;
        this.txtPrintCount = txtPrintCount;
        this.txtPrinterName = txtPrinterName;
        this.txtTicketCount = txtTicketCount;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPosConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is null only attachToParent false is valid, as addView is called on parent
     * directly.
     */
    @NonNull
    public static ActivityPosConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself; the parent, if any, is
        // still used to compute the root's layout params.
        View root = inflater.inflate(R.layout.activity_pos_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPosConfirmationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error path with the id of the first missing view.
        int id;
        // Lookups stop at the first null, so later views are not searched once one is missing.
        missingId: {
            id = R.id.btn_printer;
            LoaderButton btnPrinter = ViewBindings.findChildViewById(rootView, id);
            if (btnPrinter == null) {
                break missingId;
            }

            id = R.id.btn_sell_more;
            Button btnSellMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSellMore == null) {
                break missingId;
            }

            id = R.id.btn_show_events;
            Button btnShowEvents = ViewBindings.findChildViewById(rootView, id);
            if (btnShowEvents == null) {
                break missingId;
            }

            id = R.id.img_poster;
            ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgPoster == null) {
                break missingId;
            }

            // The view found under id layout is stored in layout2 and then in the layout_2 field.
            id = R.id.layout;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.txt_buyer_email;
            TextView txtBuyerEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtBuyerEmail == null) {
                break missingId;
            }

            id = R.id.txt_event_name;
            TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
            if (txtEventName == null) {
                break missingId;
            }

            id = R.id.txt_print_count;
            TextView txtPrintCount = ViewBindings.findChildViewById(rootView, id);
            if (txtPrintCount == null) {
                break missingId;
            }

            id = R.id.txt_printer_name;
            TextView txtPrinterName = ViewBindings.findChildViewById(rootView, id);
            if (txtPrinterName == null) {
                break missingId;
            }

            id = R.id.txt_ticket_count;
            TextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketCount == null) {
                break missingId;
            }

            // findChildViewById looks only among the root's descendants, so the root is taken by
            // cast; a root other than a LinearLayout throws ClassCastException.
            LinearLayout view = (LinearLayout) rootView;

            // Reached only when all ten lookups succeeded; the root is passed twice, as rootView
            // and as view.
            return new ActivityPosConfirmationBinding((LinearLayout) rootView, btnPrinter, btnSellMore,
                    btnShowEvents, imgPoster, layout2, txtBuyerEmail, txtEventName, txtPrintCount, txtPrinterName,
                    txtTicketCount, view);
        }
        // The error names only one id, e.g. "com.prinotro.pos:id/txt_print_count", even if more
        // views are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
