// Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar, not served here), written from the app's
// calls: the Builder fills the HorizontalCalendarView with the given id with one cell a day from the start date to the
// end date (both included); tapping a cell selects it and calls the listener's onDateSelected(date, position), where
// position counts from 0 at the start date.
package devs.mulham.horizontalcalendar;

import android.app.Activity;

import java.util.Date;

public class HorizontalCalendar {
    HorizontalCalendarListener listener;

    HorizontalCalendar(HorizontalCalendarView calendarView, Date startDate, Date endDate) {
        calendarView.show(this, startDate, endDate);
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final HorizontalCalendarView calendarView;
        private Date startDate;
        private Date endDate;

        public Builder(Activity activity, int viewId) {
            calendarView = (HorizontalCalendarView) activity.findViewById(viewId);
        }

        public Builder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(calendarView, startDate, endDate);
        }
    }
}
