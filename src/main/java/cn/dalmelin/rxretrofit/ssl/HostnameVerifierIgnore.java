/*
 * Hostname verifier that accepts every host name for every session; one shared instance is handed
 * out through getInstance.
 */
package cn.dalmelin.rxretrofit.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostnameVerifierIgnore implements HostnameVerifier {
    private static final HostnameVerifierIgnore INSTANCE = new HostnameVerifierIgnore();

    public static HostnameVerifierIgnore getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
