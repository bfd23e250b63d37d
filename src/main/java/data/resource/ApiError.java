/*
 * Carries the details of a failed request: a numeric code, a message taken from an exception or a
 * generic text, the raw error body with optional parsed error and description fields, and the URL
 * and method of the request. An instance is built by one of two constructors and then filled in by
 * setters. ApiResult's constructor calls setRequest when it holds both an error and a call. Any
 * string field that is never set stays null.
 */
package data.resource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Request;

public class ApiError {

    private String message;
    private int code;
    private Throwable throwable;
    private String localizedMessage;
    private String details;
    private String error;
    private String description;
    private String url;
    private String method;

    /**
     * A null exception throws NullPointerException here, because its two messages are read at
     * once; both are copied once and are not refreshed later.
     */
    public ApiError(Throwable exception, int code) {
        this.throwable = exception;
        this.message = exception.getMessage();
        this.localizedMessage = exception.getLocalizedMessage();
        this.code = code;
    }

    /**
     * Constructor for errors without an exception.
     * @param code The error code.
     */
    public ApiError(int code) {
        // On this path throwable and localizedMessage stay null; only the generic message and the
        // code are set.
        this.message = "There was an error";
        this.code = code;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the same value as getCode under a second name.
     */
    public int code() {
        return code;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the error body; a JSON body {"error": …, "description": …} also fills those two.
     */
    public void setErrorBody(String body) {
        details = body;
        // details is stored before parsing, so it survives any failure. If parsing fails, error
        // and description keep their earlier values, which are null on a fresh object. A key
        // absent from a JSON object sets its field to null, and an object or array value ends in
        // the catch.
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            error = json.has("error") ? json.get("error").getAsString() : null;
            description = json.has("description") ? json.get("description").getAsString() : null;
        } catch (RuntimeException e) {
            // not a JSON object: only the raw body is kept
        }
    }

    /**
     * Package-private; ApiResult's constructor calls it with the failed call's request.
     */
    void setRequest(Request request) {
        url = request.url().toString();
        method = request.method();
    }

    public String getDetails() {
        return details;
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }
}
