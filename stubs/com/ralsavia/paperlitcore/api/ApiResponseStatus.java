/*
 * Stand-in for the core library's ApiResponseStatus (outside code that cannot be had here): whether an API
 * call succeeded, and its error message. Only the members the app calls.
 */
package com.ralsavia.paperlitcore.api;

public class ApiResponseStatus {
    private final boolean success;
    private final String message;

    public ApiResponseStatus(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
