/*
 * Configures and builds an OkHttp client, with each instance wrapping one OkHttpClient.Builder
 * that every method changes or returns. getInstance makes a fresh wrapper on each call, so calls
 * on one instance build up on the same builder while separate instances stay apart. To take
 * effect, sslTrustAllCert or changes made through builder must come before defaultClient, which
 * adds 20-second timeouts and a LogInterceptor and then builds the client.
 */
package cn.dalmelin.rxretrofit;

import cn.dalmelin.rxretrofit.http.LogInterceptor;
import cn.dalmelin.rxretrofit.ssl.HostnameVerifierIgnore;
import cn.dalmelin.rxretrofit.ssl.X509TrustAllCertManager;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpBuilder {

    /**
     * Created per instance; builder() and sslTrustAllCert return this same object, so changes made
     * through them show up in the client that defaultClient later builds.
     */
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    public static OkHttpBuilder getInstance() {
        return new OkHttpBuilder();
    }

    private OkHttpBuilder() {
    }
    private OkHttpClient.Builder getClientBuilder(){
        return clientBuilder;
    }
    public OkHttpClient.Builder builder(){
        return getClientBuilder();
    }
    /**
     * 默认
     * @param debug
     * @return
     */
    public OkHttpClient defaultClient(boolean debug){
        // 20_000 milliseconds, or 20 seconds, used alike for the connect, read and write timeouts.
        long timeOut = 20_000;
        return getClientBuilder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut , TimeUnit.MILLISECONDS)
                .addInterceptor(new LogInterceptor(debug))
                .writeTimeout(timeOut , TimeUnit.MILLISECONDS)
                .build();


    }
    /**
     * 信任任何的证书
     * @return
     */
    public OkHttpClient.Builder sslTrustAllCert() {
        X509TrustAllCertManager trustManager = new X509TrustAllCertManager();
        SSLSocketFactory factory =  createSSLSocketFactory(trustManager);
        // When createSSLSocketFactory fails it returns null, and the builder is then returned
        // unchanged, with neither the socket factory nor the hostname verifier set.
        if(factory != null){
            getClientBuilder()
                    .sslSocketFactory(factory,trustManager);
            getClientBuilder()
                    .hostnameVerifier(HostnameVerifierIgnore.getInstance());

        }
        return  getClientBuilder();
    }


    /**
     * 创建 SSLSocketFactory 对象,用来忽略 https 的证书验证(需要添加信任的证书方法,请自行百度搜索了解)
     *
     * @return SSLSocketFactory
     */
    private SSLSocketFactory createSSLSocketFactory(X509TrustManager trustManager) {

        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { trustManager }, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

}
