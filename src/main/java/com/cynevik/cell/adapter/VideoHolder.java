/*
 * Looks up the views of one video banner item once at creation, so the adapter can set its
 * thumbnail and callers can reach the player and its container.
 */
package com.cynevik.cell.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import xyz.doikki.videocontroller.component.PrepareView;

public class VideoHolder extends RecyclerView.ViewHolder {
    public PrepareView playerView;
    public ImageView thumbView;
    public FrameLayout playerContainer;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        playerView = itemView.findViewById(R.id.player);
        playerContainer = itemView.findViewById(R.id.player_container);
        // The thumbnail is searched inside the player view, not the whole item.
        thumbView = playerView.findViewById(R.id.thumb);
    }
}
