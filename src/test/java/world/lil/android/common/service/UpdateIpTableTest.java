/*
 * Covers the update checker and the IP table manager against the stub server. The update tests set
 * connectivity with network(), then watch the stub's request count and the "update-prefs"
 * preferences. From these they see whether a check ran, that an interval was stored, and what
 * accepting the download dialog saves. The IP table test loads a two-entry table and checks that a
 * second refresh sends the stored timestamp. It then stops the server and shows that only failures
 * while online advance the stored index, which moves to the spare address after the third.
 */
package world.lil.android.common.service;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;
import com.google.gson.Gson;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import world.lil.android.R;
import world.lil.android.stub.StubServer;

public class UpdateIpTableTest extends ServiceTestBase {
    private int checks() {
        return calls("/checkversion");
    }

    private AppUpdater updater() {
        return AppUpdaterFactory.create(() -> app, s::api).get();
    }

    @Test
    public void updateCheckOnWifiOnlyAndNotAgainWithinTheSuggestedInterval() {
        init();
        Activity activity = activity();
        // On mobile data the check sends no request at all.
        network(ConnectivityManager.TYPE_MOBILE);
        updater().checkForUpdate(activity);
        idle();
        assertEquals(0, checks());

        network(ConnectivityManager.TYPE_WIFI);
        updater().checkForUpdate(activity);
        // the answer is in once its suggested interval is stored
        SharedPreferences prefs = app.getSharedPreferences("update-prefs", Context.MODE_PRIVATE);
        // Polled because the check is asynchronous; a positive stored value marks the answer as
        // handled.
        waitFor(() -> prefs.getLong("last-update-later-chosed-time-pref-key", -1) > 0);
        assertEquals(1, checks());
        assertEquals("android", server.lastParams("/checkversion").get("system"));
        // The default seed offers no newer version, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        // A second check within the stored interval sends no request, so the count stays at one.
        updater().checkForUpdate(activity);
        idle();
        assertEquals(1, checks());
    }

    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        // Replaces the stub with one seeded with a newer version and points the app at it before
        // init, so the services are built against the new address.
        server.stop();
        server = new StubServer("/world/lil/android/common/service/update-seed.json").start();
        server.pointApp(app);
        init();
        network(ConnectivityManager.TYPE_WIFI);
        updater().checkForUpdate(activity());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.title__update_dialog)).getText().toString().contains("2.2.0"));
        assertEquals("Faster start.", ((TextView) dialog.findViewById(R.id.content__update_dialog)).getText().toString());
        // Accepting closes the dialog and stores the apk file name and a download task id, which
        // the prefs checks below read.
        dialog.findViewById(R.id.ok__update_dialog).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        SharedPreferences prefs = app.getSharedPreferences("update-prefs", Context.MODE_PRIVATE);
        assertEquals("/app-2.2.0.apk", prefs.getString(AppUpdater.FILE_NAME_KEY, null));
        assertTrue(prefs.getLong(AppUpdater.DOWNLOAD_TASK_ID_KEY, -1) >= 0);
    }

    @Test
    public void ipTableRefreshAndTheNextAddressAfterThreeFailures() {
        init();
        Gson gson = app.getComponent().exposeGson();
        IpTableManager ipTable = IpTableManagerFactory.create(() -> app, s::api, () -> gson).get();
        SharedPreferences prefs = app.getSharedPreferences(IpTableManager.PREFS_NAME, Context.MODE_PRIVATE);
        String spare = "127.0.0.1:9";
        // The table lists the running stub first and an unused address second.
        server.setIpTable(Arrays.asList(server.hostAndPort(), spare));
        ipTable.checkIpTable();
        // The refresh is asynchronous; the spare entry appearing in the stored table shows the
        // save has happened.
        waitFor(() -> prefs.getString(IpTableManager.IP_TABLE_KEY, "").contains(spare));
        String ts = prefs.getString(IpTableManager.IP_TABLE_TS_KEY, null);
        ipTable.checkIpTable();
        // The second refresh sends the stored timestamp as last_ts, and afterwards the table still
        // holds the spare while the API URL still resolves to the live stub.
        waitFor(() -> ts.equals(server.lastParams("/getproxyips").get("last_ts")));
        idle();
        assertTrue(prefs.getString(IpTableManager.IP_TABLE_KEY, "").contains(spare));
        assertEquals(server.baseUrl(), IpTableManager.resolveApiUrl(app, gson).toString());

        network(-1); // offline first: a request the stop cuts off is not counted as a server failure
        server.stop();
        // This offline failure shows the network error toast.
        failure(s.api().getUnreadCount("t", "m"));
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.error_network)));
        network(ConnectivityManager.TYPE_WIFI);
        // Back online with the server stopped, the first two failures leave the index at 0.
        failure(s.api().getUnreadCount("t", "m"));
        failure(s.api().getUnreadCount("t", "m"));
        assertEquals(0, prefs.getInt(IpTableManager.IP_INDEX_KEY, 0));
        // The third failure moves the index to 1, so the API URL now resolves to the spare
        // address.
        failure(s.api().getUnreadCount("t", "m"));
        assertEquals(1, prefs.getInt(IpTableManager.IP_INDEX_KEY, 0));
        assertEquals("http://" + spare + "/", IpTableManager.resolveApiUrl(app, gson).toString());
    }
}
