package cn.com.gardetix.data;

/**
 * Error codes are compared as exact strings against ApiException.getCode(). Numeric and
 * "cvs"-prefixed forms are mixed, so a value like "005" must keep its leading zeros.
 */
public class ApiErrorCodes {
    //认证失败
    public static final String AUTHENTICATE_ERROR = "4014";
    //输入有误
    public static final String INPUT_ERROR = "005";
    //无效的token
    public static final String INVALID_TOKEN = "cvs100";
    //访客无法进入该模块
    public static final String VISITOR_ERROR = "4013";
    //非会员无法访问
    public static final String UN_VIP_ERROR = "4011";
    //该用户的会员已过期
    public static final String VIP_OLD_ERROR = "4012";
    //账号被锁定
    public static final String ACCOUNT_LOCK = "cvs104";
    //账号已过期
    public static final String ACCOUNT_EXPIRED = "cvs102";
    //该账号于另一个设备上登录，请重新登陆
    public static final String REPEAT_LOGIN = "cvs-401";
    //Login failed multiple times. Possible risk.
    public static final String LOGIN_ERROR_ALOT = "cvs10008";
    //Token signature and user environment have been changed, please log in again
    public static final String LOGIN_ENVIRONMENT_CHANGE = "cvs10010";
}
