// Stand-in for the VoteView library (com.telroro.library.vote), which Maven Central does not
// serve: a tap on an option. status tells whether the results are already shown (voted); return
// true to show the results with this option chosen.
package com.telroro.library.vote;

import android.view.View;

public interface VoteListener {
    boolean onItemClick(View view, int index, boolean status);
}
