/*
 * Feeds a list of release entries into a sticky-header list, where each row shows one release and
 * consecutive rows with the same release-time id share a date header. getView inflates or reuses a
 * row through a tag-held CalendarItemHolder and fills in the title, the price or hint, the images
 * and the tag. It then attaches click listeners that log a tracking event and open a goods detail,
 * news detail or brand screen. getHeaderView reuses header views the same way through DateHolder
 * and fills in month and day from the entry's release time. The adapter keeps the caller's list
 * reference and indexes straight into it, so positions must stay in range.
 */
package calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.entity.QueryByDayResponseBean;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;
import app.common.util.StringUtils;
import app.common.util.TrackUtils;
import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CalendarAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Every callback reads from this list by position; a null list makes getCount throw a
     * NullPointerException.
     */
    private List<QueryByDayResponseBean.ReleaseVOListBean> releaseList;
    private Context context;

    public CalendarAdapter(Context context, List<QueryByDayResponseBean.ReleaseVOListBean> releaseList) {
        this.context = context;
        this.releaseList = releaseList;
    }

    @Override
    public int getCount() {
        return releaseList.size();
    }

    @Override
    public Object getItem(int position) {
        return releaseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CalendarItemHolder holder;
        // A fresh row is inflated without attaching it to the parent, and its holder is stored as
        // the tag, so a recycled row skips every findViewById call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
            holder = new CalendarItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (CalendarItemHolder) view.getTag();
        }
        // Declared final so the anonymous listeners below can capture it; both listeners are
        // replaced on every bind, so a recycled row always opens the entry it now shows.
        final QueryByDayResponseBean.ReleaseVOListBean release = releaseList.get(position);
        holder.getTitleView().setText(release.getTitle());
        // A blank or whitespace-only sale price hides the price layout and shows the hint view
        // instead; the price text is still written below either way.
        if (StringUtils.isTrimmedEmpty(release.getSalePrice())) {
            holder.getPriceLayout().setVisibility(View.GONE);
            holder.getHintView().setVisibility(View.VISIBLE);
        } else {
            holder.getPriceLayout().setVisibility(View.VISIBLE);
            holder.getHintView().setVisibility(View.GONE);
        }
        holder.getPriceView().setText(release.getSalePrice());
        // Type 1 shows imageView1 and hides imageView3, and any other type does the reverse;
        // INVISIBLE keeps both slots taking space, so the row layout does not shift.
        if (release.getRelatedType() == 1) {
            holder.getImageView1().setVisibility(View.VISIBLE);
            holder.getImageView3().setVisibility(View.INVISIBLE);
        } else {
            holder.getImageView1().setVisibility(View.INVISIBLE);
            holder.getImageView3().setVisibility(View.VISIBLE);
        }
        // Both image views load the same first image whichever one is visible, each with the value
        // 4, while the brand icon in imageView2 gets 2.
        ImageLoader.loadUrlRounded(context, BusinessUtils.firstImageUrl(release.getImages()),
                holder.getImageView1(), 4);
        ImageLoader.loadUrlInsideRounded(context, BusinessUtils.firstImageUrl(release.getImages()),
                holder.getImageView3(), 4);
        ImageLoader.loadUrlRounded(context, BusinessUtils.firstImageUrl(release.getBrandIcon()),
                holder.getImageView2(), 2);

        if (release.getRelatedType() == 1) {
            holder.getInfoTagView().setVisibility(View.GONE);
        } else {
            holder.getInfoTagView().setVisibility(View.VISIBLE);
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send the same event name; they differ in the key, ProductID for
                // type 1 and NewsID otherwise, and in the screen they open.
                if (release.getRelatedType() == 1) {
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("ProductID", release.getRelatedId());
                    TrackUtils.trackEvent(getContext(CalendarAdapter.this), "CalendarDetails_Content_click", eventValue);
                    GoodsDetailActivity.launch(getContext(CalendarAdapter.this), release.getRelatedId());
                } else {
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("NewsID", release.getRelatedId());
                    TrackUtils.trackEvent(getContext(CalendarAdapter.this), "CalendarDetails_Content_click", eventValue);
                    InfoDetailActivity.start(getContext(CalendarAdapter.this), release.getRelatedId());
                }
            }
        });
        holder.getImageView2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank brand id or the id "0" makes the tap do nothing, and no event is logged.
                if (!StringUtils.isTrimmedEmpty(release.getBrandId()) && !release.getBrandId().equals("0")) {
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("BrandID", release.getBrandId());
                    TrackUtils.trackEvent(getContext(CalendarAdapter.this), "CalendarDetails_Content_click", eventValue);
                    BrandActivity.start(getContext(CalendarAdapter.this), release.getBrandId());
                }
            }
        });
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows are grouped under one header by this id, so three consecutive entries with
        // release-time id 7 share a single header.
        return releaseList.get(position).getReleaseTimeId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        DateHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_header_calendar, parent, false);
            holder = new DateHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DateHolder) convertView.getTag();
        }
        // Month and day are formatted separately from the same timestamp; for a tentative date
        // only the day view changes.
        long releaseTime = releaseList.get(position).getReleaseTime();
        String month = DateUtils2.formatTime(releaseTime, "MM");
        String day = DateUtils2.formatTime(releaseTime, "dd");
        // An undecided release date shows a placeholder instead of the day
        if (releaseList.get(position).getTentative()==1){
            holder.getDayView().setText("待定");
        }else {
            holder.getDayView().setText(day);
        }
        // Set in both cases, so a tentative release still shows its month; a month formatted as
        // "11" appears as "/11".
        holder.getMonthView().setText("/" + month);
        return convertView;
    }

    /**
     * Returns the context passed to the constructor; the click listeners use it for tracking and
     * for starting screens.
     */
    public static Context getContext(CalendarAdapter calendarAdapter) {
        return calendarAdapter.context;
    }

    public class DateHolder {
        private TextView dayView;
        private TextView monthView;

        public DateHolder(View root) {
            dayView = (TextView) root.findViewById(R.id.tvDay);
            monthView = (TextView) root.findViewById(R.id.tvMonth);
        }

        public TextView getDayView() {
            return dayView;
        }

        public TextView getMonthView() {
            return monthView;
        }

    }

    /**
     * Caches every view of one release row, so getView looks them up only once per inflated row;
     * imageView1 and imageView3 take turns by related type, and imageView2 holds the brand icon.
     */
    public class CalendarItemHolder {
        private ImageView imageView1;
        private ImageView imageView3;
        private ImageView imageView2;
        private TextView titleView;
        private TextView priceView;
        private TextView hintView;
        private LinearLayout priceLayout;
        private TextView infoTagView;
        private View itemView;

        public CalendarItemHolder(View root) {
            itemView = root;
            imageView1 = (ImageView) root.findViewById(R.id.iv1);
            imageView3 = (ImageView) root.findViewById(R.id.iv3);
            imageView2 = (ImageView) root.findViewById(R.id.iv2);
            titleView = (TextView) root.findViewById(R.id.tvTitle);
            priceView = (TextView) root.findViewById(R.id.tvPrice);//商品详情的金额
            hintView = (TextView) root.findViewById(R.id.tvHint1);
            priceLayout = (LinearLayout) root.findViewById(R.id.llPrice);
            infoTagView = (TextView) root.findViewById(R.id.tvInfoTag);//资讯详情
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public LinearLayout getPriceLayout() {
            return priceLayout;
        }

        public TextView getHintView() {
            return hintView;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public ImageView getImageView1() {
            return imageView1;
        }

        public ImageView getImageView3() {
            return imageView3;
        }

        public ImageView getImageView2() {
            return imageView2;
        }

        public TextView getInfoTagView() {
            return infoTagView;
        }

    }
}
