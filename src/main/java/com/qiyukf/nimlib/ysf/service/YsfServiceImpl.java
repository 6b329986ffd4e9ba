/*
 * Serves the YsfService calls by registering attachment parsers, storing messages locally, sending
 * custom notifications and messages, and updating stored messages. Methods returning an
 * InvocationFuture return null and report their outcome through the transaction from
 * NimEngine.getTransaction(). saveMessageToLocal replies at once, sendCustomNotification replies
 * from the network response callback, and sendMessage hands the transaction to MessageSender.
 * Local changes go through MessageCacheManager before listeners are told through MessageStorage.
 */
package com.qiyukf.nimlib.ysf.service;

import android.text.TextUtils;

import com.qiyukf.nimlib.net.protocol.request.BaseRequest;
import com.qiyukf.nimlib.net.response.ResponsePacket;
import com.qiyukf.nimlib.net.task.RequestPriority;
import com.qiyukf.nimlib.net.task.RequestTask;
import com.qiyukf.nimlib.net.RequestDispatcher;
import com.qiyukf.nimlib.transaction.MessageStorage;
import com.qiyukf.nimlib.transaction.NimEngine;
import com.qiyukf.nimlib.transaction.RequestBuilder;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.ContextHolder;
import com.qiyukf.nimlib.session.MessageCacheManager;
import com.qiyukf.nimlib.session.MessageConverter;
import com.qiyukf.nimlib.session.RecentSession;
import com.qiyukf.nimlib.session.MessageSender;
import com.qiyukf.nimlib.push.packet.marshal.NotificationPacket;
import com.qiyukf.nimlib.log.sdk.impl.NimLogger;
import com.qiyukf.nimlib.ysf.attach.AttachmentSerializer;
import com.qiyukf.nimlib.ysf.protocol.YsfNotifyRequest;
import com.qiyukf.nimlib.ysf.protocol.YsfSendListener;

import java.util.ArrayList;
import java.util.List;

/**
 * YsfService 的实现类
 */
public class YsfServiceImpl extends NimEngine implements YsfService {

    @Override
    public void registerAttachmentParser(int type, MsgAttachmentParser msgAttachmentParser) {
        // Registers the parser for this attachment type in the shared registry held by
        // ContextHolder; how a repeated type is handled is up to that registry.
        ContextHolder.getInstance().getParserRegistry().register(type, msgAttachmentParser);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage iMMessage, boolean notify) {
        // The cast requires the engine's own IMMessageImpl; any other IMMessage implementation
        // fails here with ClassCastException.
        IMMessageImpl iMMessageImpl = (IMMessageImpl) iMMessage;
        MessageCacheManager.saveMessage(iMMessageImpl);
        // The recent-contact entry is derived from this same message and announced on every call,
        // even when notify is false; notify only controls the per-message broadcast below.
        MessageStorage.notifyRecentContact(MessageConverter.toRecentContact(iMMessageImpl));
        // The transaction is answered with 200 before the message listeners are notified.
        NimEngine.getTransaction().setResultCode(200).reply();
        if (notify) {
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(iMMessageImpl);
            MessageStorage.notifyMessages(arrayList);
        }
        // No future object is returned; the caller gets the result through the transaction reply
        // above.
        return null;
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification customNotification) {
        int sessionTypeCode;
        int antiSpamEnabled = 0;
        // Both a non-empty session id and a session type are required; the check runs before
        // anything is logged or built.
        if (TextUtils.isEmpty(customNotification.getSessionId()) || customNotification.getSessionType() == null) {
            throw new IllegalArgumentException("illegal receiver");
        }
        NimLogger.info("send custom notification" + customNotification.getContent());
        // The transaction is captured now because the reply happens later inside onResponse, after
        // this method has returned.
        final RequestBuilder transaction = NimEngine.getTransaction();
        NotificationPacket notificationPacket = new NotificationPacket();
        notificationPacket.putString(2, customNotification.getSessionId());
        // Session types map to protocol codes: P2P 100, Team 101, Ysf 102, SUPER_TEAM 103;
        // anything else gives 0, which leaves tag 1 out of the packet but is still passed to
        // YsfNotifyRequest.
        if (customNotification.getSessionType() == SessionTypeEnum.P2P) {
            sessionTypeCode = 100;
        } else if (customNotification.getSessionType() == SessionTypeEnum.Team) {
            sessionTypeCode = 101;
        } else if (customNotification.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            sessionTypeCode = 103;
        } else if (customNotification.getSessionType() == SessionTypeEnum.Ysf) {
            sessionTypeCode = 102;
        } else {
            sessionTypeCode = 0;
        }
        if (sessionTypeCode != 0) {
            notificationPacket.putInt(1, sessionTypeCode);
        }
        notificationPacket.putString(5, customNotification.getContent());
        // Tag 7 is written as 1 only for notifications not limited to online users; e.g. a Team
        // notice with sendToOnlineUserOnly false carries tag 1 = 101 and tag 7 = 1.
        if (!customNotification.isSendToOnlineUserOnly()) {
            notificationPacket.putInt(7, 1);
        }
        if (!TextUtils.isEmpty(customNotification.getApnsText())) {
            notificationPacket.putString(8, customNotification.getApnsText());
        }
        // The push payload map is turned into JSON and added only when that JSON is non-empty.
        String pushPayload = MessageConverter.mapToJson(customNotification.getPushPayload());
        if (!TextUtils.isEmpty(pushPayload)) {
            notificationPacket.putString(9, pushPayload);
        }
        // Each config flag adds a tag in one direction only: push off gives 107 = 0, push nick on
        // gives 110 = 1, unread count off gives 109 = 0.
        if (customNotification.getConfig() != null) {
            if (!customNotification.getConfig().enablePush) {
                notificationPacket.putInt(107, 0);
            }
            if (customNotification.getConfig().enablePushNick) {
                notificationPacket.putInt(110, 1);
            }
            if (!customNotification.getConfig().enableUnreadCount) {
                notificationPacket.putInt(109, 0);
            }
        }
        // When an anti-spam option is present, tag 12 always carries 0 or 1 and tag 13 its
        // content, even when anti-spam is disabled.
        if (customNotification.getNIMAntiSpamOption() != null) {
            if (customNotification.getNIMAntiSpamOption().enable) {
                antiSpamEnabled = 1;
            }
            notificationPacket.putInt(12, antiSpamEnabled);
            notificationPacket.putString(13, customNotification.getNIMAntiSpamOption().content);
        }
        BaseRequest ysfNotifyRequest = new YsfNotifyRequest(sessionTypeCode);
        ysfNotifyRequest.setPacket(notificationPacket);
        // The request is dispatched at default priority; the server's result code, not a fixed
        // 200, becomes the transaction's reply.
        RequestDispatcher.getInstance().dispatch(new RequestTask(ysfNotifyRequest, RequestPriority.DEFAULT) {
            @Override
            public final void onResponse(ResponsePacket responsePacket) {
                transaction.setResultCode(responsePacket.getResultCode()).reply();
            }
        });
        return null;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage iMMessage, boolean resend) {
        // Sending and the reply are delegated to MessageSender with the current transaction, with
        // a new YsfSendListener passed along for the send events.
        MessageSender.send((IMMessageImpl) iMMessage, resend, NimEngine.getTransaction(), new YsfSendListener());
        return null;
    }

    @Override
    public void updateIMMessageStatus(IMMessage iMMessage, boolean notify) {
        IMMessageImpl iMMessageImpl = (IMMessageImpl) iMMessage;
        // The cached status is updated first, and listeners are told only when notify is true.
        MessageCacheManager.updateMessageStatus(iMMessageImpl);
        if (notify) {
            MessageStorage.notifyMessageStatus(iMMessageImpl);
        }
        // Messages with an attachment may also need their recent-contact preview refreshed.
        if (iMMessage.getAttachment() != null) {
            RecentSession recentSession = MessageCacheManager.queryRecentContact(iMMessage.getSessionId(), iMMessage.getSessionType());
            // The recent contact is rewritten only when this message is the session's latest one,
            // found by matching its uuid to the stored recent message id.
            if (recentSession != null && recentSession.getRecentMessageId().equals(iMMessage.getUuid())) {
                String content = AttachmentSerializer.getInstance().serialize(iMMessage);
                recentSession.setAttachmentJson(iMMessage.getAttachment().toJson(true));
                // Sessions whose type is not appCustom take the serialized attachment text as
                // content; appCustom sessions take the attachment JSON of the recent session
                // itself.
                if (recentSession.getMsgType() != MsgTypeEnum.appCustom) {
                    recentSession.setContent(content);
                } else if (recentSession.getMsgType() == MsgTypeEnum.custom || recentSession.getMsgType() == MsgTypeEnum.appCustom) {
                    recentSession.setContent(recentSession.getAttachment().toJson(true));
                }
                // The refreshed entry is saved before observers are told about it.
                MessageCacheManager.saveRecentContact((RecentContact) recentSession);
                MessageStorage.notifyRecentContact(recentSession);
            }
        }
    }

    @Override
    public void updateMessage(IMMessage iMMessage, boolean notify) {
        IMMessageImpl iMMessageImpl = (IMMessageImpl) iMMessage;
        // Unlike updateIMMessageStatus, this path never touches the recent contact.
        MessageCacheManager.updateMessage(iMMessageImpl);
        if (notify) {
            MessageStorage.notifyMessageStatus(iMMessageImpl);
        }
    }
}
