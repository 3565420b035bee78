package com.bradalor.cirrus.cloudservice;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClients;

/**
 * Makes the HTTP client that CloudServiceManager posts its requests with: 20 s to connect and 20 s
 * to wait for an answer.
 */
public class HttpClientHelper {
    private static final int TIME_OUT = 20 * 1000;

    public HttpClient getHttpClient() {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIME_OUT)
                .setSocketTimeout(TIME_OUT)
                .build();
        return HttpClients.custom().setDefaultRequestConfig(config).build();
    }
}
