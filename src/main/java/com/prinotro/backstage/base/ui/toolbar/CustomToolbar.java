/*
 * Shows an event's name, id and poster, plus a free subtitle, in a frame that inflates its own
 * layout into itself. setEvent fills or clears every event field from one event, while the
 * subtitle is written to and read from its text view directly.
 */
package com.prinotro.backstage.base.ui.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinotro.backstage.base.databinding.DefaultEventToolbarBinding;
import com.prinotro.backstage.base.helpers.ViewHelperKt;
import com.prinotro.database.event.entity.Event;
import com.squareup.picasso.Picasso;

/**
 * The event header of the event screens: poster, name, id and a subtitle (the session).
 */
public class CustomToolbar extends FrameLayout {

    private final DefaultEventToolbarBinding binding;
    @Nullable
    private Event event;

    public CustomToolbar(@NonNull Context context) {
        // Code-created instances go through the same path as XML inflation, with no attributes.
        this(context, null);
    }

    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout directly as this frame's child.
        binding = DefaultEventToolbarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Nullable
    public Event getEvent() {
        return event;
    }

    public void setEvent(@Nullable Event event) {
        this.event = event;
        // A null event clears the texts and the poster instead of leaving the previous event's
        // values.
        binding.txtEventName.setText(event == null ? "" : event.getName());
        binding.txtEventId.setText(event == null ? "" : event.getId());
        String poster = event == null ? null : event.getDefaultPoster();
        // Covers both a missing and an empty poster path, since Picasso rejects an empty path.
        if (TextUtils.isEmpty(poster)) {
            binding.imgEventPoster.setImageDrawable(null);
        } else {
            Picasso.get().load(poster).into(binding.imgEventPoster);
        }
    }

    @Nullable
    public String getSubtitle() {
        // Reads back the shown text, so a subtitle set to null comes back as an empty string.
        return binding.txtSubtitle.getText().toString();
    }

    public void setSubtitle(@Nullable String subtitle) {
        binding.txtSubtitle.setText(subtitle);
    }

    /**
     * Pads the toolbar below the status bar that the screen's root view draws behind.
     */
    public void setPadding(@NonNull View rootView) {
        ViewHelperKt.defineTopPadding(rootView, this, 0);
    }
}
