// Stand-in for material-calendarview: a plain month grid; decorated days and days out of range can't be picked.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay minimum = minimumDate;
        private CalendarDay maximum = maximumDate;

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimum = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximum = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            maximumDate = maximum;
            if (selectedDate == null && minimumDate != null && !inRange(CalendarDay.from(year, month, 1), true)) {
                year = minimumDate.getYear();
                month = minimumDate.getMonth();
            }
            render();
        }
    }

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private TitleFormatter titleFormatter;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int year;
    private int month;

    private final TextView title;
    private final Button previous;
    private final Button next;
    private final LinearLayout weeks;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout sees attrs; this stub reads none of the library's mcv_ XML attributes,
     * which the library applies.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> moveMonth(-1));
        next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> moveMonth(1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        // Weeks here always start on Sunday, whereas the library by default starts them on the
        // locale's first weekday.
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            weekdays.addView(cell(names[i].isEmpty() ? "" : names[i].substring(0, 1).toUpperCase()), cellParams());
        }
        addView(weekdays);

        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        if (day != null) {
            year = day.getYear();
            month = day.getMonth();
        }
        render();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        titleFormatter = formatter;
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public State state() {
        return new State();
    }

    private void moveMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        render();
    }

    /** With wholeMonth, whether any day of the day's month is in range. */
    private boolean inRange(CalendarDay day, boolean wholeMonth) {
        int last = wholeMonth ? CalendarDay.from(day.getYear(), day.getMonth(), 31).key() : day.key();
        int first = wholeMonth ? CalendarDay.from(day.getYear(), day.getMonth(), 1).key() : day.key();
        return (minimumDate == null || last >= minimumDate.key()) && (maximumDate == null || first <= maximumDate.key());
    }

    private void render() {
        if (weeks == null) return;
        CalendarDay first = CalendarDay.from(year, month, 1);
        CharSequence text = titleFormatter != null ? titleFormatter.format(first) : null;
        if (text == null) {
            text = new DateFormatSymbols().getMonths()[month - 1] + " " + year;
        }
        title.setText(text);
        previous.setEnabled(minimumDate == null || first.key() > minimumDate.key());
        next.setEnabled(maximumDate == null || CalendarDay.from(year, month, 31).key() < maximumDate.key());

        weeks.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                weeks.addView(week);
            }
            if (i < offset) {
                week.addView(cell(""), cellParams());
                continue;
            }
            week.addView(dayView(CalendarDay.from(year, month, i - offset + 1)), cellParams());
        }
        while (week != null && week.getChildCount() < 7) week.addView(cell(""), cellParams());
    }

    private TextView dayView(final CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        boolean enabled = !facade.daysDisabled && inRange(day, false);
        boolean selected = day.equals(selectedDate);
        TextView view = cell(String.valueOf(day.getDay()));
        view.setEnabled(enabled);
        view.setTextColor(selected ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
        if (selected) {
            // Without a selection drawable from a decorator, this stub paints a fixed blue, where
            // the library uses the theme's accent color unless a selection color is set.
            Drawable background = facade.selectionDrawable != null ? facade.selectionDrawable : new ColorDrawable(0xFF3F51B5);
            view.setBackground(background);
        }
        if (enabled) view.setOnClickListener(v -> setSelectedDate(day));
        return view;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        return view;
    }

    private LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }
}
