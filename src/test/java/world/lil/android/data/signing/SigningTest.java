/*
 * Checks the MD5 helper, the request signer and the Date adapter against values the test computes
 * itself. The local md5 hashes UTF-8 bytes with MessageDigest. The signature tests rebuild the
 * signed text from name-sorted name=value pairs plus the key and compare its hash with the sig the
 * code produced.
 */
package world.lil.android.data.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The request signature every API call carries, and the server date format. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SigningTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 treats the digest as positive, and %032x restores leading zeros
        // that a plain conversion would drop, for example when the first byte is 0.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void md5IsLowerCaseHexWithLeadingZeros() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // Each byte becomes two hex digits, so 0 gives "00" and -1 gives "ff" rather than a
        // sign-extended value.
        assertEquals("00ff10", Md5Util.toHex(new byte[] {0, -1, 16}));
        assertEquals(md5("a=1&b=2&key"), Md5Util.md5("a=1&b=2&key"));
    }

    @Test
    public void signatureIsMd5OfNameSortedPairsAndKey() throws Exception {
        List<ParamPair> params = new ArrayList<>(Arrays.asList(
                new ParamPair("zeta", "9"), new ParamPair("alpha", "a b"), new ParamPair("mid", "x")));
        String signed = RequestSigner.appendSignature("http://h/api?zeta=9", params, "k3y");
        // The pairs are sorted by name, each is joined as name=value with & after it, and then the
        // key is appended; values are not encoded, so "a b" keeps its space. Only sig is added to
        // the given URL.
        assertEquals("http://h/api?zeta=9&sig=" + md5("alpha=a b&mid=x&zeta=9&k3y"), signed);
    }

    @Test
    public void signedUrlCarriesCommonParamsAndValidSig() throws Exception {
        String url = RequestSigner.signUrlAlt(RuntimeEnvironment.getApplication(), "http://h/api?q=1");
        Uri uri = Uri.parse(url);
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // Every parameter except sig is part of the signed text, including the common ones
            // signUrlAlt adds.
            if (!name.equals("sig")) sorted.put(name, uri.getQueryParameter(name));
        }
        assertTrue(sorted.keySet().containsAll(Arrays.asList("q", "timestamp", "sigtype", "version", "system", "uuid")));
        StringBuilder plain = new StringBuilder();
        for (String name : sorted.keySet()) plain.append(name).append('=').append(sorted.get(name)).append('&');
        // The expected sig is the MD5 of the sorted pairs, each followed by &, with altSignKey
        // appended.
        assertEquals(md5(plain + RequestSigner.altSignKey), uri.getQueryParameter("sig"));
    }

    @Test
    public void datesReadAndWriteAsServerUtcText() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
        Date date = gson.fromJson("\"2016-08-01 12:34:56\"", Date.class);
        // The text is read as UTC and written back unchanged, and JSON null maps to a null Date.
        assertEquals(1470054896000L, date.getTime());
        assertEquals("\"2016-08-01 12:34:56\"", gson.toJson(date, Date.class));
        assertNull(gson.fromJson("null", Date.class));
    }
}
