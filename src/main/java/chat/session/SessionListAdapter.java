/*
 * Binds customer-service sessions to list rows and reads each row straight from the list passed
 * in, so that list's size and order decide what the ListView shows. getView reuses row views
 * through a holder kept in the view tag. It then looks up the shop behind each session's contact
 * id and fills in the name, avatar, last message, time and unread badge.
 */
package chat.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.ShopInfo;

import app.business.BusinessUtils;
import app.common.util.TimeUtils;

import java.util.List;

/**
 * Rows of the customer-service session list: shop avatar and name, last message, time and unread
 * count. The list is shared with the fragment, which changes it and calls notifyDataSetChanged.
 */
public class SessionListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, and must be non-null because getCount reads its size.
     */
    private final List<Session> sessions;

    public SessionListAdapter(List<Session> sessions) {
        this.sessions = sessions;
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Session getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a session when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row; the holder goes in the tag so later
        // reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Session session = sessions.get(position);
        // The shop info is known once the shop has sent a message; until then the id is shown.
        ShopInfo shopInfo = POPManager.getShopInfo(session.getContactId());
        holder.nameView.setText(shopInfo == null ? session.getContactId() : shopInfo.getName());
        // When the shop is unknown, the avatar source passed on is null.
        BusinessUtils.loadAvatar(parent.getContext(), shopInfo == null ? null : shopInfo.getAvatar(), holder.avatarView);
        holder.contentView.setText(session.getContent());
        holder.timeView.setText(TimeUtils.formatDate(session.getTime()));
        int unreadCount = session.getUnreadCount();
        // Each row sets both the visibility and the text because a recycled view still carries the
        // previous session's badge: 0 hides it, 5 shows 5 and 150 shows 99+.
        holder.unreadView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.unreadView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        return convertView;
    }

    private static class ViewHolder {
        final ImageView avatarView;
        final TextView nameView;
        final TextView contentView;
        final TextView timeView;
        final TextView unreadView;

        ViewHolder(View view) {
            avatarView = view.findViewById(R.id.ivAvatar);
            nameView = view.findViewById(R.id.tvName);
            contentView = view.findViewById(R.id.tvContent);
            timeView = view.findViewById(R.id.tvTime);
            unreadView = view.findViewById(R.id.tvUnread);
        }
    }
}
