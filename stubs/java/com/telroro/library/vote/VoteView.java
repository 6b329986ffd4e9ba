// Stand-in for the VoteView library (com.telroro.library.vote), which Maven Central does not
// serve: one row per option, built in code. Before voting a row shows the option; after voting
// each row shows its share as a bar, its vote count, and the chosen row highlighted.
package com.telroro.library.vote;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class VoteView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFFFF5A7E;
    private VoteListener voteListener;
    private LinkedHashMap<String, Integer> voteData = new LinkedHashMap<>();
    private boolean showResult;
    private int selectedIndex = -1;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVoteListener(VoteListener voteListener) {
        this.voteListener = voteListener;
    }

    /** Options with their vote counts, not voted yet. */
    public void initVote(LinkedHashMap<String, Integer> voteData) {
        initVote(voteData, false, -1);
    }

    /** Options with their vote counts; with showResult the results show, selectedIndex chosen. */
    public void initVote(LinkedHashMap<String, Integer> voteData, boolean showResult, int selectedIndex) {
        this.voteData = voteData;
        this.showResult = showResult;
        this.selectedIndex = selectedIndex;
        buildRows();
    }

    private void buildRows() {
        removeAllViews();
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int total = 0;
        for (int count : voteData.values()) {
            total += count;
        }
        int index = 0;
        for (Map.Entry<String, Integer> entry : voteData.entrySet()) {
            final int rowIndex = index++;
            boolean chosen = showResult && rowIndex == selectedIndex;
            FrameLayout row = new FrameLayout(context);
            row.setBackground(rounded(Color.TRANSPARENT, chosen ? SELECTED_COLOR : Color.LTGRAY, density));
            if (showResult && total > 0) {
                LinearLayout bar = new LinearLayout(context);
                View progress = new View(context);
                progress.setBackground(rounded(chosen ? 0x33FF5A7E : 0x1A000000, Color.TRANSPARENT, density));
                bar.addView(progress, new LayoutParams(0, LayoutParams.MATCH_PARENT, entry.getValue()));
                bar.addView(new View(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, total - entry.getValue()));
                row.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
            LinearLayout texts = new LinearLayout(context);
            texts.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * density);
            texts.setPadding(padding, padding, padding, padding);
            TextView nameView = new TextView(context);
            nameView.setText(entry.getKey());
            nameView.setTextColor(chosen ? SELECTED_COLOR : Color.DKGRAY);
            nameView.setGravity(showResult ? Gravity.START : Gravity.CENTER_HORIZONTAL);
            texts.addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (showResult) {
                TextView numberView = new TextView(context);
                numberView.setText(entry.getValue() + "票");
                numberView.setTextColor(chosen ? SELECTED_COLOR : Color.GRAY);
                texts.addView(numberView);
            }
            row.addView(texts);
            row.setOnClickListener(v -> {
                if (voteListener != null && voteListener.onItemClick(v, rowIndex, showResult)) {
                    initVote(voteData, true, rowIndex);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (8 * density);
            addView(row, params);
        }
    }

    private static GradientDrawable rounded(int fill, int stroke, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke((int) density, stroke);
        drawable.setCornerRadius(20 * density);
        return drawable;
    }
}
