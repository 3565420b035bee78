package com.dallatia.camviewplus.retrofit.https;

import android.content.Context;

import com.dallatia.camviewplus.utils.RSLog;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the HTTP clients: servers with a CA-signed certificate, and the device import
 * server, whose certificate is self-signed.
 */
public class SSLUtils {

    private static final String TAG = "SSLUtils";

    /**
     * @return a context that trusts the system's CAs, or null when TLS is not available
     */
    public static SSLContext getCaSSLContext(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            RSLog.e(TAG, "getCaSSLContext: " + e);
            return null;
        }
    }

    /**
     * @return a context that accepts a server whose chain ends in a valid self-signed
     * certificate, or null when TLS is not available
     */
    public static SSLContext getSelfSignSSLContext(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new SelfSignTrustManager()}, null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            RSLog.e(TAG, "getSelfSignSSLContext: " + e);
            return null;
        }
    }

    private static class SelfSignTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("client certificates are not accepted");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (chain == null || chain.length == 0) {
                throw new CertificateException("empty certificate chain");
            }
            // Each certificate is in date and signed by the next one; the last signs itself.
            for (int i = 0; i < chain.length; i++) {
                X509Certificate issuer = chain[Math.min(i + 1, chain.length - 1)];
                chain[i].checkValidity();
                try {
                    chain[i].verify(issuer.getPublicKey());
                } catch (GeneralSecurityException e) {
                    throw new CertificateException("certificate chain does not verify", e);
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
