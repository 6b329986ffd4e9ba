/*
 * Opens customer service from a goods page and from Settings, and checks what the Unicorn API was
 * handed through the getLastOpenedSource and getLastOpenedTitle values read here. The service
 * screen shows up as a Dialog. Tapping the goods card's link must route back to
 * GoodsDetailActivity for the same id. The message centre's customer-service row opens the session
 * list, and clicking a session there brings back a conversation screen.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mine.MessageActivity;
import com.cynevik.cell.business.mine.SettingActivity;
import com.cynevik.cell.business.pop.SessionListActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Customer service (the Qiyu stand-in): what the app hands over, and its message links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageServiceTest {

    @Test
    public void goodsServiceCarriesTheGoodsCardAndItsLinkOpensTheGoods() {
        AppDriver.logIn("13900000131");
        // The goods page is started directly from an Intent that carries "id" 1001, without going
        // through the main activity.
        Activity goods = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", GoodsDetailActivity.class.getName())
                .putExtra("id", "1001"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(goods.getWindow().getDecorView(), "星空系列手办") != null));
        AppDriver.tap(goods.findViewById(R.id.llService));
        // Pending work runs so the service dialog exists before it is looked up.
        AppDriver.idle();

        Dialog service = AppDriver.dialog();
        assertNotNull(service);
        View screen = service.getWindow().getDecorView();
        AppDriver.show("service-goods", screen);
        // The source object holds what the app passed in; its title marks a consultation opened
        // from a goods detail.
        assertEquals("商品详情", Unicorn.getLastOpenedSource().title);
        assertNotNull(AppDriver.find(screen, "星空系列手办"));
        assertNotNull(AppDriver.find(screen, "10009001"));

        // the card's link goes through the app's message-link routing
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String link = Unicorn.getLastOpenedSource().productDetail.getUrl();
        // The link's URL appears as visible text on the card and is found and tapped by that text.
        AppDriver.tap(AppDriver.find(screen, link));
        // Read from the application's shadow, the same one cleared above.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("id"));
    }

    @Test
    public void sessionListShowsTheConsultationAndReopensIt() {
        AppDriver.logIn("13900000132");
        Activity settings = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", SettingActivity.class.getName()));
        AppDriver.tap(settings.findViewById(R.id.clHelp));
        AppDriver.idle();
        // The help row opens service under this title, recorded in the same way as the goods
        // source.
        assertEquals("细胞客服", Unicorn.getLastOpenedTitle());
        // Closed so it does not stay open when the session's screen is looked up later.
        AppDriver.dialog().dismiss();

        // the message centre's customer-service row lists the sessions
        Activity centre = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", MessageActivity.class.getName()));
        AppDriver.tap(centre.findViewById(R.id.clCustomService));
        Activity sessions = AppDriver.next(centre);
        assertEquals(SessionListActivity.class, sessions.getClass());
        View list = sessions.getWindow().getDecorView();
        AppDriver.show("service-sessions", list);
        View row = AppDriver.find(list, "细胞客服");
        assertNotNull(row);
        ListView listView = sessions.findViewById(R.id.ysf_session_list_view);
        // Clicks the found row as position 0 with id 0, so the first session in the list must be
        // this one.
        listView.performItemClick(row, 0, 0);
        AppDriver.idle();
        View screen = AppDriver.dialog().getWindow().getDecorView();
        // The reopened screen must show 会话列表 and the same 10009001 text as the goods consultation.
        assertNotNull(AppDriver.find(screen, "会话列表"));
        assertNotNull(AppDriver.find(screen, "10009001"));
    }
}
