/*
 * Thin static wrappers that hand an EventMessageBean to the default EventBus; the sticky variant
 * also keeps the last event so later subscribers still receive it.
 */
package app.event;

import com.cynevik.cell.event.EventMessageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线工具包
 */
public class EventBusUtil {

    /**
     * 发布事件
     */
    public static void post(EventMessageBean event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发布粘性事件
     */
    public static void postSticky(EventMessageBean event) {
        EventBus.getDefault().postSticky(event);
    }
}
