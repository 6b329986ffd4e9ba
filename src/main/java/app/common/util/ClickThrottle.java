/*
 * Reports a click as too fast when less than 500 ms have passed since the previous call; the
 * timestamp is static, so all callers share one throttle.
 */
package app.common.util;

/**
 * 限制按钮快速点击的工具
 */
public class ClickThrottle {

  private static final int minIntervalMillis = 500;
  private static long lastClickMillis = 0;

  public static boolean isFastClick() {
    boolean flag = false;

    long currentMillis = System.currentTimeMillis();
    long interval = currentMillis - lastClickMillis;

    if(interval < minIntervalMillis) {
      flag = true;
    }

    //将当前时间缓存，用于进行下一次时间间隔判断
    lastClickMillis = currentMillis;

    return flag;
  }
}
