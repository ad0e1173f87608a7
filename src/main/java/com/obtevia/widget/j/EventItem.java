package com.obtevia.widget.j;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The type Event item.
 */
public class EventItem implements Parcelable {

	private String message;
	private Date date;
	private String title;
	private int color;

	/**
	 * Instantiates a new Event item.
	 *
	 * @param date    the date
	 * @param message the message
	 */
	public EventItem(Date date, String message) {
		// A color of 0 marks "no color", and adapters then use a default.
		this(date, null, 0, message);
	}


	/**
	 * Gets color.
	 *
	 * @return the color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * Gets date.
	 *
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Gets message.
	 *
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in the order date, title, color, message; the Parcel constructor must
		// read them in the same order.
		dest.writeSerializable(date);
		dest.writeString(title);
		dest.writeInt(color);
		dest.writeString(message);
	}

	/**
	 * Instantiates a new Event item.
	 *
	 * @param date    the date
	 * @param title   the title
	 * @param color   the color
	 * @param message the message
	 */
	public EventItem(Date date, String title, int color, String message) {
		this.date = date;
		this.title = title;
		this.color = color;
		this.message = message;
	}

	/**
	 * The Creator.
	 */
	public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
		@Override
		public EventItem createFromParcel(Parcel in) {
			return new EventItem(in);
		}

		@Override
		public EventItem[] newArray(int size) {
			return new EventItem[size];
		}
	};

	/**
	 * Instantiates a new Event item.
	 *
	 * @param in the in
	 */
	protected EventItem(Parcel in) {
		// This read order must mirror writeToParcel exactly, or the fields are read into the wrong
		// places.
		date = (Date) in.readSerializable();
		title = in.readString();
		color = in.readInt();
		message = in.readString();
	}
}
