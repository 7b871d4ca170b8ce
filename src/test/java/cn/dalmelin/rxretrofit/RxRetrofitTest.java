/*
 * Robolectric tests of the library: a MockWebServer rule serves queued bodies, get fetches one
 * path and checks the echoed body, and the cases cover debug logging, trust-all TLS,
 * ResultObserver callbacks and DialogNoticeView with and without a dialog.
 */
package cn.dalmelin.rxretrofit;

import static org.junit.Assert.*;

import android.app.*;
import cn.dalmelin.rxretrofit.http.*;
import cn.dalmelin.rxretrofit.widget.DialogNoticeView;
import io.reactivex.Observable;
import java.io.*;
import javax.net.ssl.SSLHandshakeException;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import okhttp3.tls.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RxRetrofitTest {
    @Rule public MockWebServer server = new MockWebServer();
    /**
     * Collects observer callbacks so their order can be compared as one string.
     */
    String seen = "";

    void get(OkHttpClient client, String path) throws Exception {
        // Enqueue before the call, because the server answers requests in queue order.
        server.enqueue(new MockResponse().setBody("body" + path));
        assertEquals("body" + path, client.newCall(new Request.Builder().url(server.url(path)).build()).execute().body().string());
    }

    @Test public void defaultClientLogsOnlyWhenDebug() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Robolectric writes android.util.Log output to this stream, so the test can read it.
        ShadowLog.stream = new PrintStream(out, true);
        OkHttpClient client = OkHttpBuilder.getInstance().defaultClient(true);
        assertEquals(20_000, client.connectTimeoutMillis());
        get(client, "/a");
        get(OkHttpBuilder.getInstance().defaultClient(false), "/b");
        String log = out.toString();
        assertTrue(log.contains("GET " + server.url("/a")) && log.contains("\nbody/a"));
        // The second client was built with debug off, so no line for /b may appear.
        assertFalse(log.contains(server.url("/b").toString()));
    }

    @Test public void trustAllCertReachesSelfSignedServerOfAnotherHost() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("other.host").build();
        // The self-signed certificate names only other.host, so the default client fails both the
        // chain check and the hostname check.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false);
        OkHttpBuilder builder = OkHttpBuilder.getInstance();
        builder.sslTrustAllCert();
        get(builder.defaultClient(false), "/a");
        // A client built afterwards without sslTrustAllCert is expected to refuse the handshake.
        try {
            get(OkHttpBuilder.getInstance().defaultClient(false), "/b");
            fail();
        } catch (SSLHandshakeException refused) {
        }
    }

    @Test public void resultObserverGetsItemsAndFinishesOnCompleteAndError() {
        ResultObserver<Object> observer = new ResultObserver<Object>() {
            @Override public void onResult(Object t) { seen += t; }
            @Override public void onFinish() { seen += "|"; }
        };
        // Each item calls onResult and completion calls onFinish, which gives "12|".
        Observable.just(1, 2).subscribe(observer);
        // An error also calls onFinish, which adds the second bar, so the total is "12||".
        Observable.error(new Exception()).subscribe(observer);
        assertEquals("12||", seen);
    }

    @Test public void dialogNoticeViewShowsAndDismissesAndNullDoesNothing() {
        NoticeViewable notice = new DialogNoticeView(new Dialog(Robolectric.buildActivity(Activity.class).setup().get()));
        notice.showNotice();
        assertTrue(notice.isShow());
        notice.dismissNotice();
        assertFalse(notice.isShow());
        // With a null dialog, showNotice and dismissNotice do nothing and isShow reports false.
        notice = new DialogNoticeView(null);
        notice.showNotice();
        notice.dismissNotice();
        assertFalse(notice.isShow());
    }
}
