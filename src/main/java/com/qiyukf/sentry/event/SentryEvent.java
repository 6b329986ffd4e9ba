/*
 * Holds one logged event: a fixed creation timestamp, an optional level, logger name, message and
 * transaction, plus tag and context maps. Setters change the event in place, and copy, also used
 * by clone, gives the copy its own maps while sharing the timestamp and strings.
 */
package com.qiyukf.sentry.event;

import com.qiyukf.sentry.event.util.CopyUtils;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.ApiStatus;

public final class SentryEvent implements Extensible, Cloneable {
    @k.d.a.e_2
    private final Date timestamp;
    @k.d.a.e_2
    private SentryLevel level;
    @k.d.a.e_2
    private String logger;
    @k.d.a.e_2
    private String message;
    @k.d.a.e_2
    private String transaction;
    /**
     * Tags live in a ConcurrentHashMap, so setTag with a null key or value throws
     * NullPointerException.
     */
    @k.d.a.d_2
    private Map<String, Object> tags = new ConcurrentHashMap();
    @k.d.a.e_2
    private Map<String, Object> contexts;

    public SentryEvent() {
        this(TimeUtils.now());
    }

    private SentryEvent(@k.d.a.e_2 Date date) {
        this.timestamp = date;
    }

    public final void setLogger(@k.d.a.e_2 String str) {
        this.logger = str;
    }

    public final void setMessage(@k.d.a.e_2 String str) {
        this.message = str;
    }

    public final void setTransaction(@k.d.a.e_2 String str) {
        this.transaction = str;
    }

    @Override
    @ApiStatus.Internal
    public final void setContexts(@k.d.a.e_2 Map<String, Object> map) {
        // The given map is copied into a ConcurrentHashMap, so a null map or any null key or value
        // throws NullPointerException, and later changes to the caller's map are not seen.
        this.contexts = new ConcurrentHashMap(map);
    }

    @Override
    @k.d.a.d_2
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @k.d.a.d_2
    public final SentryEvent copy() throws CloneNotSupportedException {
        SentryEvent sentryEvent = (SentryEvent) super.clone();
        // super.clone is shallow, so both maps are replaced with copies from CopyUtils; a null
        // contexts map is handed to CopyUtils unchanged.
        sentryEvent.tags = CopyUtils.copyMap(this.tags);
        sentryEvent.contexts = CopyUtils.copyMap(this.contexts);
        SentryLevel sentryLevel = this.level;
        sentryEvent.level = sentryLevel != null ? SentryLevel.valueOf(sentryLevel.name().toUpperCase(Locale.ROOT)) : null;
        return sentryEvent;
    }

    public final void setTag(@k.d.a.d_2 String str, @k.d.a.d_2 Object obj) {
        this.tags.put(str, obj);
    }

    public final void setLevel(@k.d.a.e_2 SentryLevel sentryLevel) {
        this.level = sentryLevel;
    }
}
