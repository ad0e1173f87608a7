/*
 * Keeps one count session in two wire forms: JSON through Gson, using the annotated keys, and an
 * Android Parcel for passing between components. The two dates are stored as strings, which is
 * what both forms carry, and each also has a transient Date cache that the getters fill and the
 * setters overwrite. The Parcel path depends on writeToParcel and the protected constructor
 * handling fields in the same order. The two enums cross the Parcel as ordinals, with -1 marking
 * null.
 */
package app.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CountSession implements Parcelable {
	/**
	 * Transient, so neither Gson nor the Parcel carries it. It is rebuilt from confirmDate on
	 * first read, and parsedCreateDate is rebuilt from createDate the same way.
	 */
	private transient Date parsedConfirmDate;
	private transient Date parsedCreateDate;
	@SerializedName("confirmDate")
	private String confirmDate;
	@SerializedName("confirmedBy")
	private String confirmedBy;
	@SerializedName("createDate")
	private String createDate;
	@SerializedName("createdBy")
	private String createdBy;
	@SerializedName("documentType")
	private SessionDocumentType documentType;
	@SerializedName("sessionDetails")
	private List<SessionDetail> sessionDetails;
	@SerializedName("sessionDocuments")
	private List<SessionDocument> sessionDocuments;
	/**
	 * Boxed, so a missing id stays null. There is no setter here; Gson or the Parcel constructor
	 * fills it.
	 */
	@SerializedName("id")
	private Long sessionId;
	@SerializedName("status")
	private SessionStatus sessionStatus;
	@SerializedName("outlet")
	private String outlet;
	@SerializedName("outletId")
	private String outletId;
	@SerializedName("remark")
	private String remark;

	public CountSession() {
	}

	/**
	 * The Parcelable contract requires this creator. Android rebuilds a session through the
	 * protected constructor and uses newArray for typed arrays.
	 */
	public static final Parcelable.Creator<CountSession> CREATOR = new Parcelable.Creator<CountSession>() {
		@Override
		public CountSession createFromParcel(Parcel source) {
			return new CountSession(source);
		}

		@Override
		public CountSession[] newArray(int size) {
			return new CountSession[size];
		}
	};

	/**
	 * Returns the cached Date if present, else parses the string. If DateUtils.parseDate throws
	 * ParseException or IllegalArgumentException the result is null and nothing is cached, so the
	 * next call tries again.
	 */
	public Date getConfirmDate() {
		if (parsedConfirmDate == null) {
			try {
				parsedConfirmDate = DateUtils.parseDate(confirmDate);
			} catch (ParseException | IllegalArgumentException e) {
				parsedConfirmDate = null;
			}
		}
		return parsedConfirmDate;
	}

	public String getConfirmedBy() {
		return confirmedBy;
	}

	/**
	 * Same lazy parse and cache as getConfirmDate, applied to createDate.
	 */
	public Date getCreateDate() {
		if (parsedCreateDate == null) {
			try {
				parsedCreateDate = DateUtils.parseDate(createDate);
			} catch (ParseException | IllegalArgumentException e) {
				parsedCreateDate = null;
			}
		}
		return parsedCreateDate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public SessionDocumentType getDocumentType() {
		return documentType;
	}

	public List<SessionDocument> getSessionDocuments() {
		return sessionDocuments;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public List<SessionDetail> getSessionDetails() {
		return sessionDetails;
	}

	public String getOutletId() {
		return outletId;
	}

	public String getOutlet() {
		return outlet;
	}

	public String getRemark() {
		return remark;
	}

	public SessionStatus getSessionStatus() {
		return sessionStatus;
	}

	/**
	 * Null clears both the cache and the string. Otherwise DateUtils.formatDate makes the string,
	 * so Gson and the Parcel carry the new date.
	 */
	public void setConfirmDate(Date confirmDate) {
		this.parsedConfirmDate = confirmDate;
		if (confirmDate == null) {
			this.confirmDate = null;
		} else {
			this.confirmDate = DateUtils.formatDate(confirmDate);
		}
	}

	public void setConfirmedBy(String confirmedBy) {
		this.confirmedBy = confirmedBy;
	}

	public void setCreateDate(Date createDate) {
		this.parsedCreateDate = createDate;
		if (createDate == null) {
			this.createDate = null;
		} else {
			this.createDate = DateUtils.formatDate(createDate);
		}
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setDocumentType(SessionDocumentType documentType) {
		this.documentType = documentType;
	}

	public void setSessionDocuments(List<SessionDocument> sessionDocuments) {
		this.sessionDocuments = sessionDocuments;
	}

	public void setSessionDetails(List<SessionDetail> sessionDetails) {
		this.sessionDetails = sessionDetails;
	}

	public void setOutletId(String outletId) {
		this.outletId = outletId;
	}

	public void setOutlet(String outlet) {
		this.outlet = outlet;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 0 means the Parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each write is read back one for one by the Parcel constructor. Adding, removing or
	 * reordering a write without the same change there shifts every later value. The Date caches
	 * are not written, only their strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.sessionId);
		dest.writeInt(this.sessionStatus == null ? -1 : this.sessionStatus.ordinal());
		dest.writeString(this.outlet);
		dest.writeString(this.outletId);
		dest.writeInt(this.documentType != null ? this.documentType.ordinal() : -1);
		dest.writeString(this.remark);
		dest.writeList(this.sessionDetails);
		dest.writeList(this.sessionDocuments);
		dest.writeString(this.createdBy);
		dest.writeString(this.confirmedBy);
		dest.writeString(this.createDate);
		dest.writeString(this.confirmDate);
	}

	public void setSessionStatus(SessionStatus sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	/**
	 * Reads in exactly the write order. Ordinals map back through values(), so both enums must
	 * keep their constant order. For example, SessionStatus ordinal 2 gives COMPLETE and -1 gives
	 * null.
	 */
	protected CountSession(Parcel in) {
		this.sessionId = (Long) in.readValue(Long.class.getClassLoader());
		int tmpSessionStatus = in.readInt();
		this.sessionStatus = tmpSessionStatus == -1 ? null : SessionStatus.values()[tmpSessionStatus];
		this.outlet = in.readString();
		this.outletId = in.readString();
		int tmpDocumentType = in.readInt();
		this.documentType = tmpDocumentType != -1 ? SessionDocumentType.values()[tmpDocumentType] : null;
		this.remark = in.readString();
		// Lists always come back as new ArrayList instances filled by readList with each element
		// class's loader.
		this.sessionDetails = new ArrayList<SessionDetail>();
		in.readList(this.sessionDetails, SessionDetail.class.getClassLoader());
		this.sessionDocuments = new ArrayList<SessionDocument>();
		in.readList(this.sessionDocuments, SessionDocument.class.getClassLoader());
		this.createdBy = in.readString();
		this.confirmedBy = in.readString();
		this.createDate = in.readString();
		this.confirmDate = in.readString();
	}

	/**
	 * Gson matches JSON strings by the annotations, not by constant names. BULK_TRANSFER_RECEIVE's
	 * wire name does not follow its constant name, so only the annotation links them.
	 */
	public static enum SessionDocumentType {
		@SerializedName("ReceiveDirect")
		RECEIVE_DIRECT,
		@SerializedName("ReceivePurchaseOrder")
		RECEIVE_PURCHASE_ORDER,
		@SerializedName("ReceiveTransferNote")
		RECEIVE_TRANSFER_NOTE,
		@SerializedName("QuateLor")
		BULK_TRANSFER_RECEIVE
	}

	public static enum SessionStatus {
		@SerializedName("Save")
		SAVE,
		@SerializedName("Confirm")
		CONFIRM,
		@SerializedName("Complete")
		COMPLETE,
		@SerializedName("Cancel")
		CANCEL
	}

}
