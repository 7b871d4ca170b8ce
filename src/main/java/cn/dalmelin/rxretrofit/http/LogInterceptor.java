/*
 * Logs OkHttp traffic when debug is set: the method and URL before the request proceeds, then the
 * status code, URL and full body text after. With debug off it only forwards the request.
 */
package cn.dalmelin.rxretrofit.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";
    private boolean debug;

    public LogInterceptor(boolean debug) {
        this.debug = debug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if(!debug)
            return chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody reads a copy of the body, so the caller can still consume the response body.
        Log.d(TAG, response.code() + " " + response.request().url()
                + "\n" + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
