/*
 * Runtime-visible method marker carrying an integer login code, which is zero unless given.
 */
package app.login;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LoginRequired {

    int loginDefine() default 0;
}
