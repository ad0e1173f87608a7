/*
 * Pins the expected behaviour of DateUtils, NumberFormatter and QuantitySelectorView. It covers
 * one date pattern for formatting and parsing plus a display pattern, and date-picker conversion
 * that keeps the calendar day in any zone. It also covers fixed-decimal half-up numbers without
 * grouping, and a selector that clamps values to its bounds and drops fractions. The time-zone
 * test changes the JVM default zone and restores it in finally so that later tests see the
 * original zone.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;

import app.core.util.NumberFormatter;
import app.util.DateUtils;

import com.obtevia.design.widget.QuantitySelectorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The date, number and quantity rules the jobs' screens, queries and print-outs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void datesShowAndParseInOneFormatAndABadDateIsRefused() throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, including the time, so the Date is local midnight, which is
        // what parseDate must return exactly.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5);
        assertEquals("2024-03-05", DateUtils.formatDate(calendar.getTime()));
        assertEquals(calendar.getTime(), DateUtils.parseDate("2024-03-05"));
        assertEquals("05 Mar 2024", DateUtils.DateFormatter.format(calendar.getTime()));
        // Month 13, day 45 must be refused, so parsing is not lenient. null must raise
        // ParseException, not NullPointerException.
        for (String bad : new String[]{"", "05/03/2024", "2024-13-45", null}) {
            try {
                DateUtils.parseDate(bad);
                fail("parsed " + bad);
            } catch (ParseException expected) {
            }
        }
    }

    @Test
    public void aDatePickerSelectionIsTheSameCalendarDayInAnyTimeZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // One zone is ahead of UTC and one behind, so a conversion that shifts the day in
            // either direction shows up in one of them.
            for (String zone : new String[]{"Asia/Kuala_Lumpur", "America/Los_Angeles"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                long selection = DateUtils.DateConverter.toMillis(2024, Calendar.DECEMBER, 31);
                Date day = DateUtils.DateConverter.toDate(selection);
                assertEquals(zone, "2024-12-31", DateUtils.formatDate(day));
                // startOfDay leaving the value unchanged shows that toDate already returns local
                // midnight.
                assertEquals(zone, day, DateUtils.startOfDay(day));
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void numbersKeepTheGivenDecimalsRoundedHalfUpWithoutGrouping() {
        // The double 2.345 is stored slightly below 2.345, so rounding the exact binary value half
        // up would give 2.34. Expecting 2.35 means the formatter rounds the decimal form.
        assertEquals("2.35", NumberFormatter.format(2.345, 2));
        // Half up turns 1234.5 into 1235 (half-even would give 1234), and no grouping separator
        // appears.
        assertEquals("1235", NumberFormatter.format(1234.5, 0));
        // The one-argument form keeps two decimals and pads with a trailing zero.
        assertEquals("1234.50", NumberFormatter.format(1234.5));
        assertEquals("-0.125", NumberFormatter.format(-0.125, 3));
    }

    @Test
    public void theQuantitySelectorStaysWithinItsBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuantitySelectorView selector = new QuantitySelectorView(activity, null);
        final List<Double> changes = new ArrayList<>();
        selector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue) {
                changes.add(newValue);
            }
        });
        // The bounds are set after the listener is registered, so clamping changes are recorded
        // too.
        selector.setMinValue(1);
        selector.setMaxValue(5);

        // The trace: 9 clamps to 5 and reports 5.0. An increment at the maximum changes nothing
        // and reports nothing. -3 clamps to 1 and reports 1.0. 2.9 truncates to 2 and reports 2.0.
        // Two decrements go 2 to 1, reporting 1.0, and then stay at the minimum silently, which
        // gives the list on the last line.
        selector.setCurrentValue(9);
        assertEquals(5, selector.getCurrentValue(), 0);
        selector.getIncrementButton().performClick();
        assertEquals(5, selector.getCurrentValue(), 0);
        selector.setCurrentValue(-3);
        assertEquals(1, selector.getCurrentValue(), 0);
        selector.setCurrentValue(2.9);
        assertEquals(2, selector.getCurrentValue(), 0);
        selector.getDecrementButton().performClick();
        selector.getDecrementButton().performClick();
        assertEquals(1, selector.getCurrentValue(), 0);
        // The label shows whole numbers without a decimal part.
        assertEquals("1", selector.getLabelView().getText().toString());
        assertEquals("[5.0, 1.0, 2.0, 1.0]", changes.toString());
    }
}
