package com.cynevik.cell.network.base;

/**
 * Server business codes are kept as String constants so they can be case labels in the observer's
 * switch on response.getCode(). A leading minus makes a separate code, so "-403" is not "403".
 */
public class NetStateCodeConstant {
    //业务请求成功
    public static final String SUCCESS_CODE = "200";
    //登录失败
    public static final String USER_LOGIN_FAILURE = "201";

    //用户被冻结
    public static final String USER_FROZEN = "203";

    //未授权
    public static final String UNAUTHORIZED = "401";
    //资源不存在
    public static final String NOT_FOUND = "404";
    //暂无权限
    public static final String FORBIDDEN = "403";

    //token过期
    public static final String USER_TOKEN_BE_OVERDUE = "-403";

    //登录已过期
    public static final String USER_LOGIN_BE_OVERDUE = "-401";

    public static final String COMMENT_DELETED = "-407";
}
