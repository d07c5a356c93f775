/*
 * Binds the views of the activity_pos_ticket_list layout, rooted in a RelativeLayout, to typed
 * final fields. The inflate overloads inflate that layout and pass the root to bind. bind checks
 * twenty-two required ids in sequence and constructs the binding only when every one is found. The
 * first absent id ends the sequence and is reported in a NullPointerException. The root is stored
 * as the private rootView returned by getRoot and again as the public view field, which is the
 * same object.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.button.DSLinkButton;
import com.prinotro.pos.R;
import com.prinotro.pos.ui.ticketlist.SelectableSoccerMap;

public final class ActivityPosTicketListBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to RelativeLayout; the public view field refers to this same
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public fields are final, assigned once in the constructor, and non-null in any binding bind
     * returns, because each lookup is checked before construction.
     */
    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final DSLinkButton btnClearMap;

    @NonNull
    public final ImageButton btnFilter;

    @NonNull
    public final DSLinkButton btnHideMap;

    @NonNull
    public final DSLinkButton btnHideSessions;

    @NonNull
    public final DSButton btnNextStep;

    @NonNull
    public final CardView cart;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgHideMap;

    @NonNull
    public final LinearLayoutCompat layoutClearMap;

    @NonNull
    public final LinearLayoutCompat layoutHideMap;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final TextView lblEmptyList;

    @NonNull
    public final TextView lblEmptyListSection;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayoutCompat mapLayout;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Typed as the project's SelectableSoccerMap, so the view under the soccer_map id must be of
     * that class for bind to succeed.
     */
    @NonNull
    public final SelectableSoccerMap soccerMap;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView txtTicketCount;

    @NonNull
    public final TextView txtTotalPrice;

    @NonNull
    public final RelativeLayout view;

    /**
     * Private, so instances come only from bind, after all twenty-two lookups and the root cast
     * have succeeded.
     */
    private ActivityPosTicketListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
            @NonNull DSLinkButton btnClearMap, @NonNull ImageButton btnFilter,
            @NonNull DSLinkButton btnHideMap, @NonNull DSLinkButton btnHideSessions,
            @NonNull DSButton btnNextStep, @NonNull CardView cart, @NonNull EditText edtSearch,
            @NonNull ImageView imgHideMap, @NonNull LinearLayoutCompat layoutClearMap,
            @NonNull LinearLayoutCompat layoutHideMap, @NonNull LinearLayout layoutSearch,
            @NonNull TextView lblEmptyList, @NonNull TextView lblEmptyListSection,
            @NonNull RecyclerView list, @NonNull LinearLayoutCompat mapLayout,
            @NonNull FrameLayout overlayContainer, @NonNull SwipeRefreshLayout refresh,
            @NonNull SelectableSoccerMap soccerMap, @NonNull CustomToolbar toolbar,
            @NonNull TextView txtTicketCount, @NonNull TextView txtTotalPrice,
            @NonNull RelativeLayout view) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnClearMap = btnClearMap;
        this.btnFilter = btnFilter;
        this.btnHideMap = btnHideMap;
        this.btnHideSessions = btnHideSessions;
        this.btnNextStep = btnNextStep;
        this.cart = cart;
        this.edtSearch = edtSearch;
        this.imgHideMap = imgHideMap;
        this.layoutClearMap = layoutClearMap;
        this.layoutHideMap = layoutHideMap;
        this.layoutSearch = layoutSearch;
        this.lblEmptyList = lblEmptyList;
        this.lblEmptyListSection = lblEmptyListSection;
        this.list = list;
        this.mapLayout = mapLayout;
        this.overlayContainer = overlayContainer;
        this.refresh = refresh;
        this.soccerMap = soccerMap;
        this.toolbar = toolbar;
        this.txtTicketCount = txtTicketCount;
        this.txtTotalPrice = txtTotalPrice;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPosTicketListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root gets no parent layout params and
        // must be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPosTicketListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root; with true it
        // would return parent, and bind would be run against the parent instead.
        View root = inflater.inflate(R.layout.activity_pos_ticket_list, parent, false);
        // A true attachToParent requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPosTicketListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // Each lookup searches the children of rootView for the id, and the first match in
            // child order wins, so a duplicated id binds only its first occurrence. The root
            // itself is not searched, which is why view is taken by cast further down.
            id = R.id.btn_clear;
            // The found view is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException, not the missing-view exception.
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_clear_map;
            DSLinkButton btnClearMap = ViewBindings.findChildViewById(rootView, id);
            if (btnClearMap == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_hide_map;
            DSLinkButton btnHideMap = ViewBindings.findChildViewById(rootView, id);
            if (btnHideMap == null) {
                break missingId;
            }

            id = R.id.btn_hide_sessions;
            DSLinkButton btnHideSessions = ViewBindings.findChildViewById(rootView, id);
            if (btnHideSessions == null) {
                break missingId;
            }

            id = R.id.btn_next_step;
            DSButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.cart;
            CardView cart = ViewBindings.findChildViewById(rootView, id);
            if (cart == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.img_hide_map;
            ImageView imgHideMap = ViewBindings.findChildViewById(rootView, id);
            if (imgHideMap == null) {
                break missingId;
            }

            id = R.id.layout_clear_map;
            LinearLayoutCompat layoutClearMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearMap == null) {
                break missingId;
            }

            id = R.id.layout_hide_map;
            LinearLayoutCompat layoutHideMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutHideMap == null) {
                break missingId;
            }

            id = R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.lbl_empty_list;
            TextView lblEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (lblEmptyList == null) {
                break missingId;
            }

            id = R.id.lbl_empty_list_section;
            TextView lblEmptyListSection = ViewBindings.findChildViewById(rootView, id);
            if (lblEmptyListSection == null) {
                break missingId;
            }

            // list is checked after both empty-list labels, so if lbl_empty_list_section and list
            // are both missing, the message names lbl_empty_list_section.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.map_layout;
            LinearLayoutCompat mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.soccer_map;
            // A view with this id whose class is not SelectableSoccerMap fails the assignment cast
            // here.
            SelectableSoccerMap soccerMap = ViewBindings.findChildViewById(rootView, id);
            if (soccerMap == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_ticket_count;
            TextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketCount == null) {
                break missingId;
            }

            id = R.id.txt_total_price;
            TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPrice == null) {
                break missingId;
            }

            // The root is bound by cast rather than lookup; a root that is not a RelativeLayout
            // fails here with ClassCastException.
            RelativeLayout view = (RelativeLayout) rootView;

            return new ActivityPosTicketListBinding((RelativeLayout) rootView, btnClear, btnClearMap,
                    btnFilter, btnHideMap, btnHideSessions, btnNextStep, cart, edtSearch, imgHideMap,
                    layoutClearMap, layoutHideMap, layoutSearch, lblEmptyList, lblEmptyListSection,
                    list, mapLayout, overlayContainer, refresh, soccerMap, toolbar, txtTicketCount,
                    txtTotalPrice, view);
        }
        // Reached only by a break, with id holding the lookup that failed; getResourceName turns
        // it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case surfaces as NullPointerException, so callers must catch that type
        // to handle a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
