package app.cell.core.config;

/**
 * MMKV 存储键名
 * <p>
 * Names that stand for the same stored value share one string, so a value written under one
 * name is read back under its synonym.
 */
public final class PrefKeys {

    private PrefKeys() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** 登录 token */
    public static final String TOKEN = "token";
    public static final String KEY_TOKEN = TOKEN;
    public static final String hintText1 = TOKEN;

    /** 是否已登录 */
    public static final String IS_LOGIN = "is_login";
    public static final String IS_LOGGED_IN = IS_LOGIN;
    public static final String LOGGED_IN = IS_LOGIN;

    /** 第三方登录请求 (JSON), read back when binding the phone */
    public static final String LOGIN_REQUEST = "login_request";
    public static final String KEY_LOGIN_REQUEST = LOGIN_REQUEST;

    /** 是否已完善资料 */
    public static final String COMPLETION_INFORMATION = "completion_information";
    public static final String KEY_INFO_COMPLETED = COMPLETION_INFORMATION;

    /** 首次启动 */
    public static final String FIRST_LAUNCH = "first_launch";

    /** 已同意用户协议; the SDKs may start only after that */
    public static final String AGREEMENT_ACCEPTED = "agreement_accepted";
    public static final String SDK_INIT_ALLOWED = AGREEMENT_ACCEPTED;

    /** 推送别名已设置 */
    public static final String PUSH_ALIAS_SET = "push_alias_set";

    /** 邀请码页面类型: 注册流程 */
    public static final String REGISTER = "register";

    /** 一键登录 SDK 密钥 */
    public static final String AUTH_SDK_INFO = "YOUR_AUTH_SDK_INFO";
}
