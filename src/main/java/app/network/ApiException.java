/*
 * Checked API failure carrying an error code, such as ApiResponse.ERROR_NO_RESPONSE, beside its
 * message.
 */
package app.network;

public class ApiException extends Exception {
    private final String errorCode;

    public ApiException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }
}
