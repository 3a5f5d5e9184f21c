package androidx.view;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.StringProtectedV1;

public class Window$3 extends AsyncTask<String, Void, JSONObject> {
    String url;
    Context context;
    private static short[] encodedChars = {};
    private static String xorDecode(String encoded) {
        StringBuilder result = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            // key size = 4
            switch(i % 4) {
                case 0 :
                    result.append((char)(chars[i] ^ 0x53a57a8f));
                    break;
                case 1 :
                    result.append((char)(chars[i] ^ 0x3e15742b));
                    break;
                case 2 :
                    result.append((char)(chars[i] ^ 0x265df5df));
                    break;
                default :
                    result.append((char)(~chars[i]));
            }
        }
        return result.toString();
    }

    public Window$3(Context context, String url) {
        super();

        this.context = context;
        this.url = url;
    }

    private static String decodeChars(int start, int end, int seed) {
        char[] output = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            output[i] = (char) ((encodedChars[start + i]) ^ seed);
        }
        return new String(output);
    }

    @Override
    @StringProtectedV1
    protected JSONObject doInBackground(String... strings) {
        JSONObject json_data = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            json_data = new JSONObject(stringBuilder.toString());


            String next = xorDecode(Window$8.decode(new byte[]{}, Window$7.decode(xorDecode(decodeChars(0, 12, -24499)).intern()), -14551)).intern();
            next = xorDecode(Window$8.decode(new byte[]{}, next, 9.044745E06F)).intern();
            if (json_data.has(Window$8.decode(new byte[]{}, next, false, false))) {
                next = xorDecode(Window$8.decode(new byte[]{}, Window$7.decode(xorDecode(decodeChars(12, 24, -21914)).intern()), -10143)).intern();
                next = xorDecode(Window$8.decode(new byte[]{}, next, 4782)).intern();
                json_data = new JSONObject(json_data.getString(Window$8.decode(new byte[]{}, next, -1.87616804E08)));
            }
        } catch (Exception e) {
            json_data = null;
        } finally {
            // Also closes the reader's stream.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return json_data;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (result != null) {
            Window.access$3600(context, result);
        }
    }
}
