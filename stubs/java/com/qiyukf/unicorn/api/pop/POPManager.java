// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
// Sessions are kept in memory only; with no service no shop writes, so the list starts empty and
// holds a session for each consultation opened here (Unicorn.openServiceActivity).
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POPManager {
    private static final List<Session> SESSIONS = new ArrayList<>();
    private static final List<OnSessionListChangedListener> LISTENERS = new ArrayList<>();
    private static final Map<String, String> SHOP_NAMES = new HashMap<>();

    public static List<Session> getSessionList() {
        return new ArrayList<>(SESSIONS);
    }

    /** The shop's name and avatar, known once a consultation with it was opened; null before. */
    public static ShopInfo getShopInfo(String contactId) {
        final String name = SHOP_NAMES.get(contactId);
        if (name == null) {
            return null;
        }
        return new ShopInfo() {
            @Override
            public String getAccount() {
                return contactId;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAvatar() {
                return null;
            }
        };
    }

    /**
     * Stand-in only: a consultation was opened with a shop (its window title as the shop's name);
     * its session now leads the list, showing what was handed over.
     */
    public static void recordConsultation(final String contactId, String shopName, final String content) {
        SHOP_NAMES.put(contactId, shopName);
        final long time = System.currentTimeMillis();
        Session session = new Session() {
            @Override
            public String getContactId() {
                return contactId;
            }

            @Override
            public String getContent() {
                return content;
            }

            @Override
            public int getUnreadCount() {
                return 0;
            }

            @Override
            public long getTime() {
                return time;
            }
        };
        for (int i = SESSIONS.size() - 1; i >= 0; i--) {
            if (SESSIONS.get(i).getContactId().equals(contactId)) {
                SESSIONS.remove(i);
            }
        }
        SESSIONS.add(session);
        List<Session> updated = new ArrayList<>();
        updated.add(session);
        for (OnSessionListChangedListener listener : new ArrayList<>(LISTENERS)) {
            listener.onSessionUpdate(updated);
        }
    }

    public static void deleteSession(String contactId, boolean clearMsgHistory) {
        for (int i = SESSIONS.size() - 1; i >= 0; i--) {
            if (SESSIONS.get(i).getContactId().equals(contactId)) {
                SESSIONS.remove(i);
            }
        }
        for (OnSessionListChangedListener listener : new ArrayList<>(LISTENERS)) {
            listener.onSessionDelete(contactId);
        }
    }

    public static void addOnSessionListChangedListener(OnSessionListChangedListener listener, boolean register) {
        if (register) {
            LISTENERS.add(listener);
        } else {
            LISTENERS.remove(listener);
        }
    }
}
