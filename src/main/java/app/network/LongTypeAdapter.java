package app.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson Long (and long) adapter tolerant of what the backend sends: null, "" and text that is not a
 * number read as 0; numbers written as text are parsed.
 */
public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return (long) 0;
        }
        if (token == JsonToken.STRING) {
            String text = in.nextString().trim();
            try {
                return text.isEmpty() ? (long) 0 : Long.valueOf(text);
            } catch (NumberFormatException e) {
                return (long) 0;
            }
        }
        return in.nextLong();
    }
}
