package data.resource;

public class ApiError {

    private String message;
    private int code;
    private Throwable throwable;
    private String localizedMessage;

    /**
     * exception must not be null, since its messages are read at once and copied.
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
        // Throwable and localized message stay null for this constructor.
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

    public Throwable getThrowable() {
        return throwable;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
