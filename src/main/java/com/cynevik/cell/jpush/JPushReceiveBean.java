/*
 * Carries a push message's fields as plain String properties. TestActivity fills it from stored
 * JSON and routes it by getType. Only getChannelId replaces null with an empty string, so every
 * other getter can return null and callers must check before use.
 */
package com.cynevik.cell.jpush;

import java.io.Serializable;

public class JPushReceiveBean implements Serializable
{
    /**
     * type chooses the route in TestActivity's JPushRouter call, and the whole bean, with these
     * uri fields, is passed along to it.
     */
    private String type, uri_activity, uri_action;

    private String channelId, contentType, link, notificationTitle;

    public String getChannelId()
    {
        return channelId == null ? "" : channelId;
    }

    public String getContentType()
    {
        return contentType;
    }

    public String getLink()
    {
        return link;
    }

    public String getNotificationTitle()
    {
        return notificationTitle;
    }

    public String getType()
    {
        return type;
    }

    public String getUri_action()
    {
        return uri_action;
    }

    public String getUri_activity()
    {
        return uri_activity;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public void setNotificationTitle(String notificationTitle)
    {
        this.notificationTitle = notificationTitle;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUri_action(String uri_action)
    {
        this.uri_action = uri_action;
    }

    public void setUri_activity(String uri_activity)
    {
        this.uri_activity = uri_activity;
    }
}
