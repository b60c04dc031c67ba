/*
 * Adds the shared request parameters (timestamp, sigtype, version, system, uuid) and an MD5
 * signature named sig, either into a parameter map or onto a URL query string. Both paths gather
 * name and value pairs, sort them by name, join them as name=value&, append a key and hash the
 * result with Md5Util. signUrl uses the main key and signUrlAlt the alternate one; addCommonParams
 * uses the main key.
 */
package world.lil.android.data.signing;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RequestSigner {

    public static String currentTimestamp() {
        // Creates a new formatter on each call, since SimpleDateFormat is not thread-safe. The
        // output is the time, then month-day-year, then a zone offset such as +0800, in the
        // default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss MM-dd-yyyy ZZ");
        String signTime = sdf.format(new Date());
        return signTime;
    }

    private static final String signKey =  "YOUR_SIGN_KEY";
    public static final String altSignKey = "YOUR_ALT_SIGN_KEY";

    /**
     * Orders names by String.compareTo, which is case-sensitive, so uppercase names sort before
     * lowercase ones.
     */
    private static class ParamNameComparator implements  Comparator {

        public int compareByName(ParamPair pair1, ParamPair pair2) {
            return pair1.getName().compareTo(pair2.getName());
        }

        @Override
        public int compare(Object o, Object t1) {
            return compareByName((ParamPair)o, (ParamPair)t1);
        }
    }

    // MD5 over the name-sorted "name=value&" pairs followed by the key
    private static String computeSignature(List<ParamPair> params, String signKey) {
        // Sorts the caller's list in place. Values go in unencoded: a=1 and b=2 give "a=1&b=2&"
        // followed by the key.
        Collections.sort(params, new ParamNameComparator());
        String paramsStr = "";
        for( ParamPair pair : params){
            paramsStr += pair.getName() + "=" + pair.getValue() + "&";
        }

        String sig = Md5Util.md5(paramsStr + signKey);
        return sig;
    }

    /**
     * Changes and returns the given map, and existing keys with the common names are overwritten.
     * The map's order does not matter because pairs are sorted before hashing, and sig is added
     * last so it is not part of its own input.
     */
    public static Map<String, String> addCommonParams(@NonNull Context context, @NonNull Map<String, String> params) {
        params.put("timestamp", currentTimestamp());
        params.put("sigtype", "android");
        params.put("version", "2.1.3");
        params.put("system", "android");
        params.put("uuid", deviceUuid(context));

        List<ParamPair> paramPairs = new ArrayList<>();
        for (String key : params.keySet()) {
            paramPairs.add(new ParamPair(key, params.get(key)));
        }

        params.put("sig", computeSignature(paramPairs, signKey));

        return params;
    }

    public static String signUrl(Context context, String url) {
        return signUrlWithKey(context, url, signKey);
    }

    public static String signUrlAlt(Context context, String url) {
        return signUrlWithKey(context, url, altSignKey);
    }

    /**
     * The url must already have a query string, because every parameter is joined with &.
     */
    private static String signUrlWithKey(Context context, String url, String signKey) {
        try {
            url += "&" + URLEncoder.encode("timestamp", "UTF-8") + "=" + URLEncoder.encode(currentTimestamp(), "UTF-8");
            url += "&" + URLEncoder.encode("sigtype", "UTF-8") + "=" + URLEncoder.encode("android", "UTF-8");
            url += "&" + URLEncoder.encode("version", "UTF-8") + "=" + URLEncoder.encode("2.1.3", "UTF-8");
            url += "&" + URLEncoder.encode("system", "UTF-8") + "=" + URLEncoder.encode("android", "UTF-8");
            url += "&" + URLEncoder.encode("uuid", "UTF-8") + "=" + URLEncoder.encode(deviceUuid(context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Uri decodes the values, so the signature covers decoded text; a name that appears twice
        // enters only once, with its first value.
        Uri uri = Uri.parse(url);
        List<ParamPair> params = new ArrayList<>();
        for (String name : uri.getQueryParameterNames()) {
            params.add(new ParamPair(name, uri.getQueryParameter(name)));
        }

        return appendSignature(url, params, signKey);
    }

    /**
     * With a null params list the signature covers only the key, and a null url comes back as
     * null. computeSignature sorts the list in place.
     */
    public static String appendSignature(String url, List<ParamPair> params, String signKey) {
        if (params == null) {
            params = new ArrayList<>();
        }

        if (url != null) {
            String def = "";
            for (ParamPair param : params) {
                try {
                    def += URLEncoder.encode(param.getName(), "UTF-8") + "=" + URLEncoder.encode(param.getValue(), "UTF-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            url += "&sig=" + computeSignature(params, signKey);
        }
        return url;
    }

    /**
     * Returns an empty string if any step throws, for instance a SecurityException when
     * phone-state permission is missing. "" + null gives "null", so absent values still hash.
     */
    public static String deviceUuid(Context context) {
        String uuid = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, tmSerial, androidId;
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();

            androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // The high 64 bits come from the Android ID hash; the low 64 bits put the device-id
            // hash in the upper half and OR in the SIM serial hash.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            uuid = deviceUuid.toString();

        } catch (Exception e) {
        }
        return uuid;
    }

}
