package app.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson Double (and double) adapter tolerant of what the backend sends: null, "" and text that is not a
 * number read as 0; numbers written as text are parsed.
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return (double) 0;
        }
        if (token == JsonToken.STRING) {
            String text = in.nextString().trim();
            try {
                return text.isEmpty() ? (double) 0 : Double.valueOf(text);
            } catch (NumberFormatException e) {
                return (double) 0;
            }
        }
        return in.nextDouble();
    }
}
