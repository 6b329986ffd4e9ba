/*
 * Reads the bundled address.json asset into one string for the caller to parse.
 */
package app.core.address;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AddressJsonReader {

    public static String readAddressJson(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("address.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line endings, so the lines are joined with nothing between them.
                // This is harmless for JSON, where line breaks are only whitespace.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the error is only printed, and whatever was read so far is
            // returned, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
