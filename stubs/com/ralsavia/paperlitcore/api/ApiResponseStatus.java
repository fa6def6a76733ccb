/*
 * Stand-in for the core library's ApiResponseStatus (outside code that cannot be had here): whether an API
 * call succeeded, and its error message. The app only makes it; it reads none of its members.
 */
package com.ralsavia.paperlitcore.api;

public class ApiResponseStatus {
    public ApiResponseStatus(boolean success, String message) {
    }
}
