/*
 * Holds one static YSFOptions instance, null until some code assigns it.
 */
package app.common.util;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 *
 * description: 七鱼客服SDK配置项的静态持有类
 *
 */
public class YsfOptionsHolder {

    public static YSFOptions ysfOptions;//七鱼客服SDK的配置项

}
