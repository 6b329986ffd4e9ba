/*
 * Base RecyclerView adapter over a list of items. Subclasses supply a layout id and a holder for
 * each view type, and the adapter inflates the layout, builds the holder and passes each item and
 * its position to the holder's bind. The list, listener and inflater are public fields that
 * subclasses share.
 */
package com.cynevik.cell.business.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.OnPositionListener;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {
    public List<T> items;
    public OnPositionListener listener;
    public Context context;
    public LayoutInflater inflater;

    public RvAdapter(Context context, List<T> items, OnPositionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    private RecyclerView recyclerView;


    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 0, so getLayoutId and createViewHolder receive 0 unless
        // a subclass overrides this.
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count follows the held list's current size. Changes to that list need a notify call
        // before the view shows them.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while the
        // parent's layout params still apply.
        return createViewHolder(inflater.inflate(getLayoutId(viewType), viewGroup, false), viewType);
    }

    public abstract int getLayoutId(int viewType);

    public abstract RvHolder createViewHolder(View view, int viewType);


}
