package world.lil.android.common.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

import rx.Subscriber;

import world.lil.android.data.response.IpTableResponse;

/**
 * Keeps the table of API server addresses in the "server-prefs" settings: the API base URL is the
 * entry at the stored index, checkIpTable refreshes the table from the server, and
 * advanceIpIndex moves to the next entry (ApiClient calls it after three failures). The same
 * settings hold the report address and the image upload host.
 */
@Singleton
public class IpTableManager {
    public static final String PREFS_NAME = "server-prefs";
    /** JSON array of server addresses ("host:port" or full URLs). */
    public static final String IP_TABLE_KEY = "ip-table";
    public static final String IP_INDEX_KEY = "ip-index";
    public static final String IP_TABLE_TS_KEY = "ip-table-ts";
    public static final String REPORT_URL_KEY = "report-url";
    public static final String UPLOAD_HOST_KEY = "upload-host";
    private static final String DEFAULT_API_URL = "https://api.example/";

    private final Context context;
    private final ApiClient apiClient;
    private final Gson gson;

    @Inject
    public IpTableManager(Context context, ApiClient apiClient, Gson gson) {
        this.context = context;
        this.apiClient = apiClient;
        this.gson = gson;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never returns null. A missing key, unparseable JSON or a JSON null all give an empty table.
     */
    private static String[] loadTable(Context context, Gson gson) {
        String json = prefs(context).getString(IP_TABLE_KEY, null);
        if (json == null) {
            return new String[0];
        }
        try {
            String[] table = gson.fromJson(json, String[].class);
            return table != null ? table : new String[0];
        } catch (RuntimeException e) {
            return new String[0];
        }
    }

    public static HttpUrl resolveApiUrl(Context context, Gson gson) {
        String[] table = loadTable(context, gson);
        if (table.length > 0) {
            // The modulo maps a stale index back into the table. For example, stored index 5 with
            // 3 entries picks entry 2.
            String address = table[Math.abs(prefs(context).getInt(IP_INDEX_KEY, 0)) % table.length];
            if (!address.contains("://")) {
                address = "http://" + address;
            }
            // The trailing slash makes relative request paths resolve beneath the base instead of
            // replacing its last segment.
            if (!address.endsWith("/")) {
                address = address + "/";
            }
            HttpUrl url = HttpUrl.parse(address);
            if (url != null) {
                return url;
            }
        }
        // Used when the table is empty or the chosen entry does not parse.
        return HttpUrl.parse(DEFAULT_API_URL);
    }

    public static void advanceIpIndex(Context context) {
        // Static, so it has no injected Gson. With no table the index is left alone.
        int size = loadTable(context, new Gson()).length;
        if (size > 0) {
            SharedPreferences prefs = prefs(context);
            // Wraps around: with 3 entries, index 2 goes back to 0.
            prefs.edit().putInt(IP_INDEX_KEY, (prefs.getInt(IP_INDEX_KEY, 0) + 1) % size).apply();
        }
    }

    /** The upload configuration: the upload host setting when one is set, else Qiniu's own zone. */
    static Configuration uploadConfiguration(Context context) {
        String host = prefs(context).getString(UPLOAD_HOST_KEY, null);
        Configuration.Builder builder = new Configuration.Builder();
        // An empty string counts as unset.
        if (host != null && host.length() > 0) {
            builder.zone(new Zone(new ServiceAddress(host), new ServiceAddress(host)));
        }
        return builder.build();
    }

    public void checkIpTable() {
        // Sends the timestamp of the stored table, or "" when none has been stored.
        apiClient.getProxyIps(prefs(context).getString(IP_TABLE_TS_KEY, ""))
                .subscribe(new Subscriber<IpTableResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiClient has already told the user; the stored table stays in use.
                    }

                    @Override
                    public void onNext(IpTableResponse response) {
                        saveTable(response);
                    }
                });
    }

    void saveTable(IpTableResponse response) {
        // A failed or empty answer keeps the current table.
        if (response != null && response.statusCode == 0 && response.ipTable != null
                && !response.ipTable.isEmpty()) {
            // Written in one edit. The index resets to 0 because the old index pointed into the
            // old table.
            prefs(context).edit()
                    .putString(IP_TABLE_KEY, gson.toJson(response.ipTable))
                    .putString(IP_TABLE_TS_KEY, response.timestamp)
                    .putInt(IP_INDEX_KEY, 0)
                    .apply();
        }
    }
}
