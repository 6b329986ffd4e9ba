package app.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson Integer (and int) adapter tolerant of what the backend sends: null, "" and text that is not a
 * number read as 0; numbers written as text are parsed.
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return (int) 0;
        }
        if (token == JsonToken.STRING) {
            String text = in.nextString().trim();
            try {
                return text.isEmpty() ? (int) 0 : Integer.valueOf(text);
            } catch (NumberFormatException e) {
                return (int) 0;
            }
        }
        return in.nextInt();
    }
}
