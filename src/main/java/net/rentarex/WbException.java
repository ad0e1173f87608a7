package net.rentarex;

import c.a.a.VolleyError;

public class WbException extends VolleyError {

    public WbException(final String message) {
        super(message);
    }

    public WbException(final String message, Throwable throwable) {
        super(message, throwable);
    }
}
