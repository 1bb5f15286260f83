package cn.com.gardetix.data;

/**
 * A failed envelope (success false) turned into an error: carries the server's result code and
 * message. Unchecked, so Rx functions can throw it.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
