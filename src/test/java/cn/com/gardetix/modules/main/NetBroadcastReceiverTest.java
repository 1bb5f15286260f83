/*
 * Toggles connectivity and checks the main screen's no-network bar after each change. The active
 * network is cleared through the ConnectivityManager shadow, and a CONNECTIVITY_ACTION broadcast
 * is sent so receivers notice; the bar must then be VISIBLE. The original NetworkInfo is then
 * restored and the broadcast repeated, after which the bar must be GONE.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The connectivity job: the main screen shows its no-network bar while offline and hides it again. */
@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {
    @Test
    public void noNetworkBarFollowsConnectivity() {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 1000);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network active at launch is kept so the second half restores exactly that one.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Changing the shadow sends nothing by itself; this explicit broadcast is what reaches the
        // receiver, and run(100) lets it be handled before the check.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runner.run(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvs_no_net_work).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runner.run(100);
        assertEquals(View.GONE, main.findViewById(R.id.cvs_no_net_work).getVisibility());
    }
}
