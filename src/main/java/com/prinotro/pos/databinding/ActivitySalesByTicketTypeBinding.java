/*
 * Binds the views of the activity_sales_by_ticket_type layout, rooted in a LinearLayoutCompat, to
 * typed final fields. inflate builds the tree and passes its root to bind, which looks up three
 * required ids and throws a NullPointerException naming the first one missing. The private
 * rootView returned by getRoot and the public view field are the same object.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.pos.R;

public final class ActivitySalesByTicketTypeBinding implements ViewBinding {
    /**
     * Root passed to bind; the public view field holds the same instance.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerTickets;

    @NonNull
    public final DSEditText txtSearchTicket;

    @NonNull
    public final LinearLayoutCompat view;

    @NonNull
    public final RelativeLayout viewTitle;

    /**
     * Private, so instances come only from bind once every lookup has succeeded.
     */
    private ActivitySalesByTicketTypeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerTickets, @NonNull DSEditText txtSearchTicket,
            @NonNull LinearLayoutCompat view, @NonNull RelativeLayout viewTitle) {
        this.rootView = rootView;
        this.recyclerTickets = recyclerTickets;
        this.txtSearchTicket = txtSearchTicket;
        this.view = view;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySalesByTicketTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesByTicketTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.activity_sales_by_ticket_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesByTicketTypeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.recycler_tickets;
            RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTickets == null) {
                break missingId;
            }

            id = R.id.txt_search_ticket;
            DSEditText txtSearchTicket = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchTicket == null) {
                break missingId;
            }

            // The root cast comes before the view_title lookup, so a root that is not a
            // LinearLayoutCompat throws ClassCastException even when view_title is also missing.
            LinearLayoutCompat view = (LinearLayoutCompat) rootView;

            id = R.id.view_title;
            RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            return new ActivitySalesByTicketTypeBinding((LinearLayoutCompat) rootView, recyclerTickets,
                    txtSearchTicket, view, viewTitle);
        }
        // Reached only by a break, with id holding the failed lookup; getResourceName expands it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
