package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.dkplayer.activity.TikTok1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The video feed (TikTok1Activity), opened from a video post in the community feed, plays the video through DKPlayer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityVideoTest {

    @Test
    public void videoPostOpensTheVideoPager() {
        AppDriver.logIn("13800000002");
        // the device's media player: every video prepares at once and lasts 10 s
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        int reads = AppDriver.server().getPost("5003").get("readNum").getAsInt();
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_home));
        AppDriver.advance(1000);
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "开箱视频") != null));
        View row = AppDriver.find(root, "开箱视频");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        Activity video = AppDriver.next(main);
        assertEquals(TikTok1Activity.class, video.getClass());
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(video.getWindow().getDecorView(), "盲盒开箱全过程") != null);
        AppDriver.show("video", video.getWindow().getDecorView());
        assertTrue(shown);
        // once the player is prepared the app records the play on the server
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().getPost("5003").get("readNum").getAsInt() > reads));
    }
}
