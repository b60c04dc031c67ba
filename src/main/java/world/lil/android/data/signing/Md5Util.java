/*
 * Computes the MD5 digest of a string and renders the bytes as lowercase hex.
 */
package world.lil.android.data.signing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String toHex( byte[] buffer) {
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < buffer.length; i++) {
            // Maps the signed byte to 0 to 255 and pads it to two digits: -1 becomes 255, "ff",
            // and 10 becomes "0a".
            int value = buffer[i];
            if (value < 0) {
                value = 256 + value;
            }
            if (value < 16)
                sb.append("0");
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }

    /**
     * Returns 32 hex characters, or null if MD5 is unavailable; the bytes come from the platform
     * default charset.
     */
    public static String md5( String string) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            result = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
