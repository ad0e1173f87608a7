/*
 * Base VolleyError for this package, carrying a message and an optional cause to Volley error
 * listeners.
 */
package net.rentarex;

import com.android.volley.VolleyError;

public class WbException extends VolleyError {

    public WbException(final String message) {
        super(message);
    }

    public WbException(final String message, Throwable throwable) {
        super(message, throwable);
    }
}
