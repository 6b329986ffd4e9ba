package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    /**
     * Applied separately to connect, read and write, so one call can take longer than 30 seconds
     * overall.
     */
    private static final int TIMEOUT_MS = 30000;
    private static volatile ApiClient instance;

    private final OkHttpClient httpClient;

    private final Retrofit retrofit;

    // 请求日志
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Logger.i("retrofit请求日志---->"+ message);
        }
    });
    public final AppApiService apiService;
    private ApiClient() {
        // BODY level logs full request and response bodies; only the two headers named below are
        // masked.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep credentials out of the request log
        loggingInterceptor.redactHeader("Authorization");
        // The header name must match the one HeaderInterceptor sets, or the token shows up in the
        // log.
        loggingInterceptor.redactHeader("token");

        // The header interceptor is added first, so the logger sees the headers it attached and
        // can redact them.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();


        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cell.api.baseUrl", "https://api.service.example"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The service is built once in the constructor and shared through the singleton.
        apiService = retrofit.create(AppApiService.class);

    }
    /**
     * Registers the same adapter for boxed and primitive numeric types so both field styles are
     * parsed alike.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                // BaseResponse<Void>: the data of such calls is read as null (the JVM host does not
                // let Gson build a Void reflectively)
                .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                    @Override
                    public void write(JsonWriter out, Void value) throws IOException {
                        out.nullValue();
                    }

                    @Override
                    public Void read(JsonReader in) throws IOException {
                        in.skipValue();
                        return null;
                    }
                })
                .serializeNulls()
                .create();
    }


    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }
}
