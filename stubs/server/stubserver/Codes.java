// Part of the stand-in for the app's API server: the answer codes and their messages.
package stubserver;

/**
 * Answer codes. "0000" is BaseEntity.SUCCESS_CODE; F029 is the one the app itself tests for
 * (LoginActivity: a third-party account with no phone yet). The others are this server's own.
 */
public final class Codes {
    public static final String SUCCESS = "0000";
    public static final String SUCCESS_MSG = "操作成功";

    /** A call that needs a login came without a valid token. */
    public static final String NOT_LOGGED_IN = "F001";
    public static final String NOT_LOGGED_IN_MSG = "请先登录";
    public static final String PHONE_NOT_REGISTERED = "F002";
    public static final String PHONE_NOT_REGISTERED_MSG = "该手机号未注册";
    public static final String WRONG_PASSWORD = "F003";
    public static final String WRONG_PASSWORD_MSG = "密码错误";
    public static final String PHONE_REGISTERED = "F004";
    public static final String PHONE_REGISTERED_MSG = "该手机号已注册";
    public static final String WRONG_SMS_CODE = "F005";
    public static final String WRONG_SMS_CODE_MSG = "短信验证码错误或已失效";
    public static final String WRONG_IMAGE_CODE = "F006";
    public static final String WRONG_IMAGE_CODE_MSG = "图形验证码错误或已失效";
    public static final String BAD_PHONE = "F007";
    public static final String BAD_PHONE_MSG = "请输入正确的手机号";
    public static final String BAD_PASSWORD = "F008";
    public static final String BAD_PASSWORD_MSG = "密码由6~20位数字和字母组成";
    /** A missing or malformed parameter; the message names it. */
    public static final String BAD_PARAM = "F009";
    public static final String WRONG_OLD_PASSWORD = "F010";
    public static final String WRONG_OLD_PASSWORD_MSG = "原密码错误";
    public static final String BAD_CITY = "F011";
    public static final String BAD_CITY_MSG = "请选择正确的省份和城市";
    public static final String PLAYER_INCOMPLETE = "F012";
    public static final String PLAYER_INCOMPLETE_MSG = "请填写姓名、性别和所在城市";
    public static final String NOT_BLOCKED = "F013";
    public static final String NOT_BLOCKED_MSG = "该用户不在黑名单中";
    public static final String NO_SUCH_USER = "F014";
    public static final String NO_SUCH_USER_MSG = "用户不存在";
    public static final String THIRD_PARTY_BOUND = "F015";
    public static final String THIRD_PARTY_BOUND_MSG = "该账号已绑定其他手机号";
    /** fastLogin: the third-party account is bound to no phone yet (LoginActivity checks it). */
    public static final String THIRD_PARTY_UNBOUND = "F029";
    public static final String THIRD_PARTY_UNBOUND_MSG = "该账号尚未绑定手机号";

    public static final String NOT_FOUND = "9404";
    public static final String NOT_FOUND_MSG = "接口不存在";
    public static final String SERVER_ERROR = "9999";
    public static final String SERVER_ERROR_MSG = "服务器内部错误";

    private Codes() {
    }
}
