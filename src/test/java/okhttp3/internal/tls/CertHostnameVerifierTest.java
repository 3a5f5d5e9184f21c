/*
 * Tests CertHostnameVerifier in two ways: verify() against the peer certificate of a live TLS
 * session, and matchesCertificate() against certificates loaded straight from test keystores. A
 * local TLS server and client share one SSLContext built from san.p12, which serves as both key
 * and trust store. The remaining tests cover wildcard depth, case and trailing dots, IP literals,
 * a certificate without alternative names, and a session whose methods all throw.
 */
package okhttp3.internal.tls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Certificates in src/test/resources/certs, made with keytool: san.p12 names *.example.com,
 * www.example.org and 10.0.0.1 as dNSNames and 127.0.0.1 as an iPAddress; nosan.p12 has only the
 * subject CN=www.example.org.
 */
public class CertHostnameVerifierTest {

    /**
     * A missing resource gives a null stream, which load() treats as a new empty store, so cert()
     * would then return null rather than throw.
     */
    private static KeyStore keyStore(String name) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = CertHostnameVerifierTest.class.getResourceAsStream("/certs/" + name)) {
            ks.load(in, "changeit".toCharArray());
        }
        return ks;
    }

    private static X509Certificate cert(String name) throws Exception {
        // "server" is the alias of the key entry in both keystores.
        return (X509Certificate) keyStore(name).getCertificate("server");
    }

    // J16: a real TLS handshake with a local server; the session's peer certificate decides
    @Test
    public void verifiesHostAgainstThePeerCertificateOfATlsSession() throws Exception {
        KeyStore ks = keyStore("san.p12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore serves as trust store, so the client accepts the self-signed server
        // certificate without a CA.
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 lets the system pick a free port; the backlog is 1 and the socket is bound to
        // loopback only.
        try (SSLServerSocket server = (SSLServerSocket) ctx.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The handshake needs both ends, so the server runs in its own thread; read() blocks
            // until the client closes, keeping the session open while the client checks it.
            Thread accept = new Thread(() -> {
                try (Socket s = server.accept()) {
                    ((SSLSocket) s).startHandshake();
                    s.getInputStream().read();
                } catch (Exception ignored) {
                    // the client closes
                }
            });
            accept.start();
            // A JSSE socket made by the factory checks no hostname by default, so the handshake
            // succeeds and only the verifier decides.
            try (SSLSocket client = (SSLSocket) ctx.getSocketFactory().createSocket("127.0.0.1", server.getLocalPort())) {
                client.startHandshake();
                SSLSession session = client.getSession();
                assertTrue(CertHostnameVerifier.INSTANCE.verify("127.0.0.1", session));
                assertTrue(CertHostnameVerifier.INSTANCE.verify("shop.example.com", session));
                assertFalse(CertHostnameVerifier.INSTANCE.verify("localhost", session));
            }
            // The timeout keeps a stuck server thread from hanging the test.
            accept.join(5000);
        }
    }

    @Test
    public void wildcardSpansExactlyOneLabel() throws Exception {
        CertHostnameVerifier v = CertHostnameVerifier.INSTANCE;
        X509Certificate san = cert("san.p12");
        assertTrue(v.matchesCertificate("a.example.com", san));
        // b.a.example.com puts two labels under the wildcard and example.com none; both fail.
        assertFalse(v.matchesCertificate("b.a.example.com", san));
        assertFalse(v.matchesCertificate("example.com", san));
    }

    @Test
    public void trailingDotAndLetterCaseDoNotMatter() throws Exception {
        assertTrue(CertHostnameVerifier.INSTANCE.matchesCertificate("WWW.Example.ORG.", cert("san.p12")));
    }

    @Test
    public void ipLiteralIsCheckedOnlyAgainstIpAddressEntries() throws Exception {
        CertHostnameVerifier v = CertHostnameVerifier.INSTANCE;
        X509Certificate san = cert("san.p12");
        assertFalse(v.matchesCertificate("10.0.0.1", san));
        assertFalse(v.matchesCertificate("127.0.0.2", san));
    }

    @Test
    public void certificateWithoutSubjectAltNamesMatchesNothing() throws Exception {
        // The subject CN names this host, yet it does not match without alternative names.
        assertFalse(CertHostnameVerifier.INSTANCE.matchesCertificate("www.example.org", cert("nosan.p12")));
    }

    @Test
    public void unverifiedSessionIsRefused() {
        // Every method of this proxy throws SSLPeerUnverifiedException; verify() must return false
        // instead of passing the exception on.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    throw new SSLPeerUnverifiedException("peer not authenticated");
                });
        assertFalse(CertHostnameVerifier.INSTANCE.verify("www.example.org", session));
    }
}
