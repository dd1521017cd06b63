// Stand-in for the HorizontalCalendar library's view (devs.mulham.horizontalcalendar, not served here), written from
// the app's calls: a horizontally scrolling row of day cells (TextViews in a LinearLayout, its only child), filled by
// HorizontalCalendar.Builder.build(). The checked day's cell is selected and drawn highlighted.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows one TextView per day in a scrolling row, from the start date's midnight through the end
 * date's; a tap highlights only that cell and reports its date and zero-based position to the
 * calendar's listener, a long press is handled only if that listener returns true, and scrolls
 * report the change in offset once show has run.
 */
public class HorizontalCalendarView extends HorizontalScrollView {
    private final LinearLayout row;
    private HorizontalCalendar calendar;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    void show(HorizontalCalendar calendar, Date startDate, Date endDate) {
        this.calendar = calendar;
        row.removeAllViews();
        Calendar day = midnight(startDate);
        Calendar last = midnight(endDate);
        SimpleDateFormat format = new SimpleDateFormat("EEE\ndd\nMMM");
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int position = 0; !day.after(last); position++, day.add(Calendar.DATE, 1)) {
            final Date date = day.getTime();
            final int index = position;
            final TextView cell = new TextView(getContext());
            cell.setText(format.format(date));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            cell.setTextColor(Color.BLACK);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < row.getChildCount(); i++) {
                        TextView other = (TextView) row.getChildAt(i);
                        other.setSelected(other == cell);
                        other.setBackgroundColor(other == cell ? 0xFF1565C0 : Color.TRANSPARENT);
                        other.setTextColor(other == cell ? Color.WHITE : Color.BLACK);
                    }
                    if (HorizontalCalendarView.this.calendar.listener != null) {
                        HorizontalCalendarView.this.calendar.listener.onDateSelected(date, index);
                    }
                }
            });
            cell.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    HorizontalCalendarListener listener = HorizontalCalendarView.this.calendar.listener;
                    return listener != null && listener.onDateLongClicked(date, index);
                }
            });
            row.addView(cell);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (calendar != null && calendar.listener != null) {
            calendar.listener.onCalendarScroll(this, l - oldl, t - oldt);
        }
    }

    private static Calendar midnight(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
