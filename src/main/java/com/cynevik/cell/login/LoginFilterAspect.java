package com.cynevik.cell.login;

import android.content.Context;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;

/**
 * 登录拦截切面: a method annotated @LoginRequired runs only when the user is logged in; otherwise
 * the login flow starts with the annotation's loginDefine. The call sites in the tree are already
 * woven (they inline this check and fetch the aspect through aspectOf()).
 */
@Aspect
public class LoginFilterAspect {

    private static final LoginFilterAspect INSTANCE = new LoginFilterAspect();

    /**
     * The singleton aspect instance, as woven code obtains it.
     */
    public static LoginFilterAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("execution(@app.login.LoginRequired * *(..))")
    public Object aroundLoginRequired(ProceedingJoinPoint joinPoint) throws Throwable {
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }
        Signature signature = joinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }
        Method method = ((MethodSignature) signature).getMethod();
        LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return null;
        }
        Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            return joinPoint.proceed();
        }
        loginFilter.startLogin(context, loginRequired.loginDefine());
        return null;
    }
}
