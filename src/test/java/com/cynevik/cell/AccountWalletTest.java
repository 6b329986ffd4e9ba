package com.cynevik.cell;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.business.mine.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet: an empty screen in the code, nothing opens it; it starts from its own Intent. */
@RunWith(RobolectricTestRunner.class)
public class AccountWalletTest {

    @Test
    public void walletOpens() {
        AppDriver.server();
        Activity wallet = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        assertFalse(wallet.isFinishing());
    }
}
