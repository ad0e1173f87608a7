/*
 * Holds one logged event, with its type, time, colours, title and message, and lets a list of such
 * events travel inside a Bundle as Parcelables. writeToParcel and the Parcel constructor must keep
 * the same field order. CREATOR is the factory that rebuilds instances when the list is read back
 * from a Bundle.
 */
package com.obtevia.design.widget.eventlog;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Date;

class EventLogEntry implements Parcelable {

    private EventLogView.EventType type;
    private Date date;
    private int backgroundColor;
    private int textColor;
    private String title;
    private String message;

    EventLogEntry(EventLogView.EventType type, Date date, int backgroundColor, int textColor, String title, String message, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.type = type;
        this.date = date;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.title = title;
        this.message = message;
    }

    public Date getDate() {
        return date;
    }

    public EventLogView.EventType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written by name and restored with valueOf, so the names in
        // EventLogView.EventType must match on both sides.
        dest.writeString(type.name());
        // A null date is written as -1, and the Parcel constructor turns -1 back into null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.textColor);
        dest.writeString(title);
        dest.writeString(message);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: type, time, background
     * colour, text colour, title, message.
     */
    protected EventLogEntry(Parcel in) {
        type = EventLogView.EventType.valueOf(in.readString());
        long tmpDate = in.readLong();
        date = tmpDate == -1 ? null : new Date(tmpDate);
        backgroundColor = in.readInt();
        textColor = in.readInt();
        title = in.readString();
        message = in.readString();
    }

    public static final Creator<EventLogEntry> CREATOR = new Creator<EventLogEntry>() {
        @Override
        public EventLogEntry createFromParcel(Parcel source) {
            return new EventLogEntry(source);
        }

        @Override
        public EventLogEntry[] newArray(int size) {
            return new EventLogEntry[size];
        }
    };
}
