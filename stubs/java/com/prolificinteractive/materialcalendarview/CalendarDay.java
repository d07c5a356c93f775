// Stand-in for material-calendarview's day (months 1-12, as the code uses them).
package com.prolificinteractive.materialcalendarview;

public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month runs 1-12. */
    public static CalendarDay from(int year, int month, int day) {
        // The stub does not check the date, so from(2024, 2, 30) yields a day, whereas the
        // library's LocalDate-backed CalendarDay throws for an impossible date.
        return new CalendarDay(year, month, day);
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }

    int key() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
