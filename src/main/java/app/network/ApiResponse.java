/*
 * Unwraps the server's JSON envelope and copies its payload into a model the caller supplies.
 * parse reads the envelope through the ApiResponse accessors and either fills the target model or
 * throws ApiException. That exception is rethrown undeclared.
 */
package app.network;

import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.PPUtilities;

import logging.Logger;

import java.io.File;

public class ApiResponse extends JsonModel {
    public static String ERROR_UNAUTHORIZED = "error.unauthorized";
    public static String ERROR_NO_RESPONSE = "error.noResponse";
    public static String ERROR_LOGIN_CREDENTIALS = "error.login.credentials";
    public static String ERROR_LOGIN_DEVICES = "error.login.devices";

    public static JsonModel parseFile(JsonModel jsonModel, File file) {
        return parse(jsonModel, PPUtilities.readFile(file.getAbsolutePath()));
    }

    public static JsonModel parse(JsonModel jsonModel, String response) {
        try {
            Logger.debug("Received response string: " + response);
            ApiResponse apiResponse = (ApiResponse) new ApiResponse().setData(response);
            if (!apiResponse.hasKey("error")) {
                // An envelope without an "error" key is rejected with the code "json not correct".
                throw new ApiException("Unable to load data: ", "json not correct");
            } else if (!apiResponse.isError()) {
                // With error false, "data" wins over "result"; for example
                // {"error":false,"result":...} fills the model from result, and the value setData
                // returns is handed back.
                return apiResponse.hasKey("data") ? jsonModel.setData(apiResponse.getData()) : jsonModel.setData(apiResponse.getResult());
            } else {
                throw new ApiException("Unable to load data: " + apiResponse.getErrorMessage(), apiResponse.getErrorCode());
            }
        } catch (ApiException e) {
            throw sneakyThrow(e);
        }
    }

    public String getData() {
        return getStringForKey("data");
    }

    public String getErrorCode() {
        return getStringForKey("errorCode");
    }

    public String getErrorMessage() {
        return getStringForKey("errorMessage");
    }

    public String getResult() {
        return getStringForKey("result");
    }

    public boolean isError() {
        // Assumes the "error" value is a JSON boolean; any other type fails this cast with
        // ClassCastException.
        return ((Boolean) getObjectForKey("error")).booleanValue();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e); it never
        // returns, and the unchecked cast to T lets the compiler accept the checked exception.
        throw (T) throwable;
    }
}
