// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
// Sessions are kept in memory only; with no service none arrive, so the list starts empty.
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.List;

public class POPManager {
    private static final List<Session> SESSIONS = new ArrayList<>();
    private static final List<OnSessionListChangedListener> LISTENERS = new ArrayList<>();

    public static List<Session> getSessionList() {
        return new ArrayList<>(SESSIONS);
    }

    /** The shop's name and avatar, known once it has sent a message; null before. */
    public static ShopInfo getShopInfo(String contactId) {
        return null;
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
