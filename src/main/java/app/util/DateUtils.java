package app.util;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers: one date pattern for the screens and the query parameters, and the conversions
 * between calendar dates and date picker selections (UTC midnight).
 */
public final class DateUtils {
    static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        return format;
    }

    public static String formatDate(Date date) {
        return formatter(DATE_PATTERN).format(date);
    }

    public static Date parseDate(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("No date", 0);
        }
        return formatter(DATE_PATTERN).parse(text);
    }

    /**
     * Midnight of the given date in the device's time zone.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * A date picker selection is the UTC midnight of the chosen day.
     */
    public static final class DateConverter {
        private DateConverter() {
        }

        public static long toMillis(int year, int month, int day) {
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            utc.set(year, month, day);
            return utc.getTimeInMillis();
        }

        /**
         * The same calendar day at local midnight.
         */
        public static Date toDate(Long selection) {
            if (selection == null) {
                return null;
            }
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.setTimeInMillis(selection);
            Calendar local = Calendar.getInstance();
            local.clear();
            local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
            return local.getTime();
        }
    }

    /**
     * Display formats of the lists and receipts.
     */
    public static final class DateFormatter {
        private DateFormatter() {
        }

        public static String format(Date date) {
            return formatter("dd MMM yyyy").format(date);
        }

        public static String formatDateTime(Date date) {
            return formatter("dd MMM yyyy HH:mm:ss").format(date);
        }

        public static String formatTime(Date date) {
            return formatter("HH:mm:ss").format(date);
        }
    }

    /**
     * A date field with an edit button: the button opens a date dialog, the field shows the date.
     */
    public static class DatePicker {
        private final TextView dateText;
        private Date date;

        public DatePicker(View dateText, View editButton) {
            this.dateText = (TextView) dateText;
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar calendar = Calendar.getInstance();
                    if (date != null) {
                        calendar.setTime(date);
                    }
                    new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(android.widget.DatePicker picker, int year, int month, int day) {
                            Calendar picked = Calendar.getInstance();
                            picked.clear();
                            picked.set(year, month, day);
                            setDate(picked.getTime());
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
        }

        public void setDate(Date date) {
            this.date = date;
            dateText.setText(date == null ? null : formatDate(date));
        }

        public Date getDate() {
            return date;
        }
    }
}
