/*
 * Converts between Date values and JSON strings through one formatter owned by the adapter,
 * writing JSON null for a null date and returning null for a JSON null.
 */
package world.lil.android.data.signing;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as the server sends them, "yyyy-MM-dd HH:mm:ss" in UTC (the form the
 * list requests send back as their paging timestamp).
 */
public class DateTypeAdapter extends TypeAdapter<Date> {
    private final DateFormat format;

    public DateTypeAdapter() {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Fixing the zone means the same text parses to the same instant whatever the device's
        // default time zone is.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Both directions are synchronized on the adapter because SimpleDateFormat keeps mutable state
     * and cannot be shared across threads unguarded.
     */
    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format.format(value));
        }
    }

    @Override
    public synchronized Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed with nextNull so the reader moves past it.
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return format.parse(text);
        } catch (ParseException e) {
            // An unparseable string is rethrown as Gson's JsonSyntaxException carrying the text,
            // so callers see a JSON error rather than a ParseException.
            throw new JsonSyntaxException(text, e);
        }
    }
}
