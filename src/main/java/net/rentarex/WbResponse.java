/*
 * Response envelope that Gson fills by the serialized field names, with the payload typed by T.
 * RequestHelper reads its warning and error to build the 400 message.
 */
package net.rentarex;

import com.google.gson.annotations.SerializedName;

public class WbResponse<T> {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("status")
    private String status;

    @SerializedName("warning")
    private String warning;

    @SerializedName("error")
    private String error;

    @SerializedName("data")
    private T data;

    @SerializedName("timestamp")
    private int timestamp;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    public T getData() {
        return data;
    }

    /**
     * Prefers error and falls back to errorMessage, so either field name in the server JSON
     * reaches callers.
     */
    public String getError() {
        if (error != null) {
            return error;
        }
        return errorMessage;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Leaves out errorCode and errorMessage.
     */
    @Override
    public String toString() {
        return "WbResponse{" +
                "ok=" + ok +
                ", status='" + status + '\'' +
                ", warning='" + warning + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }
}
