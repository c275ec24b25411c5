// Part of the stand-in for the app's API server: a refused call, answered with its code and msg.
package stubserver;

/**
 * Thrown by a handler to answer {"code": code, "msg": message} instead of success.
 */
public class ApiFailure extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final String code;

    public ApiFailure(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String code() {
        return code;
    }
}
