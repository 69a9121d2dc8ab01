package org.bravotia.vehiclerouting.service.error;

/**
 * Tells clients that something went wrong where no request can report it.
 */
public class ErrorEvent {

    private final Object source;
    private final String message;

    public ErrorEvent(Object source, String message) {
        this.source = source;
        this.message = message;
    }

    public Object getSource() {
        return source;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorEvent{source=" + source + ", message='" + message + "'}";
    }
}
