// Stand-in for the HorizontalCalendar library's listener (devs.mulham.horizontalcalendar, not served here), written
// from the app's calls: a tapped date, a long-pressed date and a scroll of the row.
package devs.mulham.horizontalcalendar;

import java.util.Date;

public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Date date, int position);

    public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
    }

    /** Returns true when the long press is handled. */
    public boolean onDateLongClicked(Date date, int position) {
        return false;
    }
}
