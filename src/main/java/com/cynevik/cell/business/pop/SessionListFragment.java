/*
 * Lists customer-service chat sessions from the Qiyu POP manager, newest first, and keeps that
 * list in step with the SDK. onActivityCreated binds the views, loads and sorts the sessions, and
 * then registers this fragment for session-change callbacks; onDestroy unregisters it. Update and
 * delete callbacks change the sessions list in place and then notify the adapter, and the status
 * layout appears only when no sessions remain. Tapping a row sends the user's id, nickname, phone
 * and avatar to the SDK, and opens the service screen only once that call succeeds. A long press
 * offers to delete the session and, optionally, its messages.
 */
package com.cynevik.cell.business.pop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.pop.OnSessionListChangedListener;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;

import app.business.BusinessUtils;
import chat.session.SessionListAdapter;
import app.common.core.status.StatusView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SessionListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnSessionListChangedListener, StatusView {

    private ListView listView;
    private StatusLayout statusLayout;
    private List<Session> sessions;
    private SessionListAdapter adapter;

    // 按时间倒序
    private static Comparator<Session> sessionComparator = new Comparator<Session>() {
        @Override
        public int compare(Session o1, Session o2) {
            long time1 = o1.getTime();
            long time2 = o2.getTime();
            return Long.compare(time2, time1);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_session_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound before setupList uses listView, and the listener is registered only
        // after the initial list exists, because its callbacks edit that list.
        bindViews(getView());
        setupList();
        registerSessionListener(true);
    }

    private void bindViews(View contentView) {
        listView = contentView.findViewById(R.id.ysf_session_list_view);
        statusLayout = (StatusLayout) contentView.findViewById(R.id.statusLayout);
    }

    private void registerSessionListener(boolean register) {
        POPManager.addOnSessionListChangedListener(this, register);
    }

    /**
     * 设置SessionList
     */
    private void setupList() {
        sessions = POPManager.getSessionList();
        sortSessions(sessions);

        adapter = new SessionListAdapter(sessions);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    /**
     * The tapped position is not read, so every row opens the same service screen with the current
     * user's details.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusinessUtils.setupImCustomization();
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = BusinessUtils.getUserInfo().getIcellId();
        List<QIYuUserInfoBean> list = new ArrayList<>();

        QIYuUserInfoBean qiYuUserInfoBean = new QIYuUserInfoBean();
        qiYuUserInfoBean.setKey("real_name");
        qiYuUserInfoBean.setValue(BusinessUtils.getUserInfo().getNickname());

        QIYuUserInfoBean qiYuUserInfoBean1 = new QIYuUserInfoBean();
        qiYuUserInfoBean1.setKey("mobile_phone");
        qiYuUserInfoBean1.setValue(BusinessUtils.getUserInfo().getPhone());

        QIYuUserInfoBean qiYuUserInfoBean2 = new QIYuUserInfoBean();
        qiYuUserInfoBean2.setKey("avatar");
        qiYuUserInfoBean2.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));

        list.add(qiYuUserInfoBean);
        list.add(qiYuUserInfoBean1);
        list.add(qiYuUserInfoBean2);

        // The three key/value entries are serialized into a single JSON string for the user info
        // data field.
        userInfo.data = GsonUtil.toJson(list);
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Failure and exception callbacks do nothing, so the service screen opens only
                // when the user info is accepted.
                ConsultSource source = new ConsultSource(null, "会话列表", null);
                Unicorn.openServiceActivity(getContext(), "细胞客服", source);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });


    }

    /**
     * Returning true marks the long press as handled, so a normal item click does not follow it.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The contact id is captured now, so the dialog deletes the row that was pressed even if
        // the list is re-sorted while it is open.
        final String contactId = sessions.get(position).getContactId();
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_session, null);
        final CheckBox clearMessage = (CheckBox) dialogView.findViewById(R.id.clear_message);

        new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The local list is not edited here; rows are removed in onSessionDelete.
                        POPManager.deleteSession(contactId, clearMessage.isChecked());

                    }
                })
                .setNegativeButton("取消", null).show();
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super means no session callback reaches this fragment during or
        // after its teardown.
        registerSessionListener(false);
        super.onDestroy();
    }

    /**
     * Each updated session replaces the first existing entry with the same contact id, or is
     * appended if there is none. If an update batch holds one contact twice, the later copy wins.
     * The whole list is then re-sorted by time.
     */
    @Override
    public void onSessionUpdate(List<Session> updateSessionList) {
        for (Session session : updateSessionList) {
            int removeIndex = -1;
            for (int index = 0; index < sessions.size(); index++) {
                Session item = sessions.get(index);
                if (session.getContactId().equals(item.getContactId())) {
                    removeIndex = index;
                    break;
                }
            }
            if (removeIndex >= 0) {
                sessions.remove(removeIndex);
            }
            sessions.add(session);
        }
        sortSessions(sessions);
        adapter.notifyDataSetChanged();

        if (sessions.size() == 0) {
            statusLayout.setVisibility(View.VISIBLE);
            showEmpty();
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSessionDelete(String contactId) {
        // The loop breaks right after removing, because continuing a for-each over a list it has
        // just changed would throw a ConcurrentModificationException.
        for (Session session : sessions) {
            if (session.getContactId().equals(contactId)) {
                sessions.remove(session);
                adapter.notifyDataSetChanged();
                if (sessions.size() == 0) {
                    statusLayout.setVisibility(View.VISIBLE);
                    showEmpty();
                } else {
                    statusLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * An empty list returns early and is left as it is.
     */
    private void sortSessions(List<Session> list) {
        if (list.isEmpty()) {
            return;
        }

        Collections.sort(list, sessionComparator);

    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
