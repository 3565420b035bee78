/*
 * Builds Retrofit builders backed by one of two cached OkHttpClients: one from the CA-based SSL
 * context and one from the self-signed SSL context used for two-way authentication. Every client
 * has 20-second connect, read and write timeouts and the HandleErrorInterceptor, so HTTP 400, 401
 * and 500 surface as RequestException. Each call returns a new builder with Gson conversion,
 * RxJava 2 call adapters and the given base URL. Callers then build it and create their service.
 */
package com.dallatia.camviewplus.retrofit;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.retrofit.https.SSLUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static final String TAG = "RetrofitUtils";

    /**
     * Created lazily by getRetrofitBuilder and reused for every builder it returns, so all those
     * services share one client and its connection pool.
     */
    private static OkHttpClient sOkHttpClient = null;

    private static OkHttpClient sOkHttpClientForTwoWayAuth = null;

    private static OkHttpClient getOkHttpClient(Context context, SSLContext requiredSSL) {
        return getOkHttpClient(context, requiredSSL, true);
    }

    private static OkHttpClient getOkHttpClient(Context context, SSLContext requiredSSL, boolean verifyHostName) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        // Added before the SSL settings, but it applies to every response from this client
        // whichever SSL context is used.
        clientBuilder.addInterceptor(new HandleErrorInterceptor());

        // With no SSL context, the client keeps OkHttp's default socket factory.
        if (requiredSSL != null) {
            clientBuilder.sslSocketFactory(requiredSSL.getSocketFactory());
        }
        if (requiredSSL != null && !verifyHostName) {
            clientBuilder
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            return true;
                        }
                    });
        }
        OkHttpClient okHttpClient = clientBuilder.build();
        return okHttpClient;
    }

    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        // Built only on the first call; later calls reuse it even though each call returns a new
        // Retrofit builder.
        if (sOkHttpClient == null) {
            DallaTiaApplication dallaTiaApplication = DallaTiaApplication.getInstance();
            sOkHttpClient = getOkHttpClient(dallaTiaApplication, SSLUtils.getCaSSLContext(dallaTiaApplication));
        }
        return new Retrofit.Builder()
                .client(sOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
    }

    /**
     * Same as getRetrofitBuilder, but on a separate cached client built from the self-signed SSL
     * context.
     */
    public static Retrofit.Builder getRetrofitBuilderForTwoWayAuth(String baseUrl) {
        if (sOkHttpClientForTwoWayAuth == null) {
            DallaTiaApplication dallaTiaApplication = DallaTiaApplication.getInstance();
            sOkHttpClientForTwoWayAuth = getOkHttpClient(dallaTiaApplication, SSLUtils.getSelfSignSSLContext(dallaTiaApplication), false);
        }
        return new Retrofit.Builder()
                .client(sOkHttpClientForTwoWayAuth)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
    }
}
