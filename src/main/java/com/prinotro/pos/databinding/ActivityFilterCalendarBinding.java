package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.button.DSLinkButton;
import com.prinotro.pos.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * A view binding for the `activity_filter_calendar.xml` layout.
 *
 * This class provides access to all the views within `activity_filter_calendar.xml` in a type-safe manner.
 * Use the `inflate` or `bind` methods to get an instance of this class.
 */
public final class ActivityFilterCalendarBinding implements ViewBinding {
    /**
     * Root of activity_filter_calendar. bind casts the passed view to ConstraintLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final DSLinkButton btnAllDates;

    public final DSButton btnCancel;

    public final DSButton btnFilter;

    public final MaterialCalendarView calendar;

    /**
     * layout_2 is the same object as the root view, not a separate child.
     */
    public final ConstraintLayout layout_2;

    public final ConstraintLayout layoutButtons;

    public final ConstraintLayout layoutHeader;

    public final TextView txtHeaderDescription;

    private ActivityFilterCalendarBinding(@NonNull ConstraintLayout rootView, DSLinkButton btnAllDates,
            DSButton btnCancel, DSButton btnFilter, MaterialCalendarView calendar, ConstraintLayout layout2,
            ConstraintLayout layoutButtons, ConstraintLayout layoutHeader, TextView txtHeaderDescription) {
        this.rootView = rootView;
        this.btnAllDates = btnAllDates;
        this.btnCancel = btnCancel;
        this.btnFilter = btnFilter;
        this.calendar = calendar;
        this.layout_2 = layout2;
        this.layoutButtons = layoutButtons;
        this.layoutHeader = layoutHeader;
        this.txtHeaderDescription = txtHeaderDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ActivityFilterCalendarBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of ActivityFilterCalendarBinding.
     */
    @NonNull
    public static ActivityFilterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ActivityFilterCalendarBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view to which the inflated view will be attached.
     * @param attachToParent Indicates whether the inflated view should be attached to the parent view.
     * @return A new instance of ActivityFilterCalendarBinding.
     */
    @NonNull
    public static ActivityFilterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // attaching; attaching happens below, only on request.
        View root = inflater.inflate(R.layout.activity_filter_calendar, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to create an instance of {@link ActivityFilterCalendarBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link ActivityFilterCalendarBinding}.
     */
    @NonNull
    public static ActivityFilterCalendarBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error path with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, so when several views are absent only the first one is
        // reported.
        missingId: {
            id = R.id.btn_all_dates;
            DSLinkButton btnAllDates = ViewBindings.findChildViewById(rootView, id);
            if (btnAllDates == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            DSButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            DSButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.calendar;
            MaterialCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a lookup, so this step never takes the error
            // path.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R.id.layout_buttons;
            ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.txt_header_description;
            TextView txtHeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderDescription == null) {
                break missingId;
            }

            return new ActivityFilterCalendarBinding((ConstraintLayout) rootView, btnAllDates, btnCancel, btnFilter,
                    calendar, layout2, layoutButtons, layoutHeader, txtHeaderDescription);
        }
        // getResourceName gives "package:type/entry", e.g. "com.prinotro.pos:id/btn_cancel" when
        // the cancel button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
