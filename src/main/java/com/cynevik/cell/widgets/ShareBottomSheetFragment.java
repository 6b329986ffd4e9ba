/*
 * A bottom sheet offering four sharing targets plus cancel. Each tap is forwarded to
 * OnShareItemListener as the tapped view's resource id, so the caller decides what every choice
 * does, including whether to dismiss. The sheet has square corners and a 200 dp peek height, and
 * its views and listeners are bound once in onCreateView.
 */
package com.cynevik.cell.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;

import app.common.util.DensityUtils;

public class ShareBottomSheetFragment extends SuperBottomSheetFragment {

    private TextView wechatView, friendCircleView, weiboView, qqView, cancelView;
    private OnShareItemListener listener;

    /**
     * Receives R.id.tvWechat, tvFriendCircle, tvWeibo, tvQq or tvCancel; implementations compare
     * against these ids.
     */
    public interface OnShareItemListener {
        void onPlatformSelected(int viewId);
    }

    @Override
    public float getCornerRadius() {
        return 0;
    }

    @Override
    public int getPeekHeight() {
        // The peek height is expected in pixels, so 200 dp goes through DensityUtils.dp2px with
        // the host activity.
        return DensityUtils.dp2px(getActivity(), 200);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the superclass is discarded; the content is this fragment's own
        // layout, inflated without attaching so the container can add it.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bottom_sheet_share, container, false);
        bindViews(view);
        bindClickListeners();

        return view;
    }

    private void bindViews(View view) {
        wechatView = view.findViewById(R.id.tvWechat);
        friendCircleView = view.findViewById(R.id.tvFriendCircle);
        weiboView = view.findViewById(R.id.tvWeibo);
        qqView = view.findViewById(R.id.tvQq);
        cancelView = view.findViewById(R.id.tvCancel);
    }

    private void bindClickListeners() {
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setListener works before or after the
                // sheet is shown; with none set, taps do nothing.
                if (listener != null)
                    listener.onPlatformSelected(R.id.tvWechat);
            }
        });

        friendCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPlatformSelected(R.id.tvFriendCircle);
            }
        });

        weiboView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPlatformSelected(R.id.tvWeibo);
            }
        });

        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onPlatformSelected(R.id.tvQq);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is reported like a platform choice and does not close the sheet by
                // itself.
                if (listener != null)
                    listener.onPlatformSelected(R.id.tvCancel);
            }
        });
    }

    /**
     * Replaces any previous listener; passing null silences all five options.
     */
    public void setListener(OnShareItemListener listener) {
        this.listener = listener;
    }
}
