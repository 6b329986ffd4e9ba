package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.c0.a.j_2;

import java.util.concurrent.TimeUnit;

import l.m_2;
import l.p.a.g_2;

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

    private final m_2 retrofit;

    // 请求日志
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            j_2.g("retrofit请求日志---->"+ message);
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


        retrofit = new m_2.b_2()
                .c("https://api.service.example")
                .h(httpClient)
                .b(l.q.a.a_2.g(d.v.b.a.b_2.b()))
                .a(g_2.d())
                .e();
        // The service is built once in the constructor and shared through the singleton.
        apiService = retrofit.g(AppApiService.class);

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
