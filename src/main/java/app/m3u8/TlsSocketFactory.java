/*
 * Wraps a TLS SSLContext built around the given trust manager and, on every socket it hands out,
 * enables only the platform-supported protocols whose names lack "SSL". The protocol list is
 * computed once when the class loads, from an unconnected socket of the default factory. Each
 * createSocket overload delegates and then applies that list.
 */
package app.m3u8;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Example: supported SSLv3, TLSv1 and TLSv1.2 leave TLSv1 and TLSv1.2; it is null when the
     * default factory returned no socket, and sockets then keep the delegate's protocols.
     */
    public static final String[] tlsProtocols;

    static {
        String[] protocolList;
        try {
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> filtered = new LinkedList<>();
                for (String protocol : socket.getSupportedProtocols()) {
                    // Upper-casing first makes the filter catch any capitalisation of SSL in a
                    // protocol name.
                    if (!protocol.toUpperCase().contains("SSL")) {
                        filtered.add(protocol);
                    }
                }
                protocolList = (String[]) filtered.toArray(new String[filtered.size()]);
            } else {
                protocolList = null;
            }
            tlsProtocols = protocolList;
        } catch (IOException e) {
            // Rethrowing unchecked from the static block makes class initialisation fail, so the
            // class can't be used at all.
            throw new RuntimeException(e);
        }
    }

    public final SSLSocketFactory delegate;

    public TlsSocketFactory(X509TrustManager trustManager) {
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the trust manager is supplied; the null arguments leave key managers and the
            // random source to the provider's defaults.
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If context setup threw, the exception was only printed and delegate is null, so each
        // later createSocket call fails with a NullPointerException.
        this.delegate = factory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return null;
    }

    /**
     * The layered form wraps an already connected socket; autoClose is passed through unchanged.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket result = this.delegate.createSocket(socket, host, port, autoClose);
        if (result instanceof SSLSocket && tlsProtocols != null) {
            ((SSLSocket) result).setEnabledProtocols(tlsProtocols);
        }
        return result;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket result = this.delegate.createSocket(host, port);
        if (result instanceof SSLSocket && tlsProtocols != null) {
            ((SSLSocket) result).setEnabledProtocols(tlsProtocols);
        }
        return result;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddr, int localPort) throws IOException {
        Socket result = this.delegate.createSocket(host, port, localAddr, localPort);
        if (result instanceof SSLSocket && tlsProtocols != null) {
            ((SSLSocket) result).setEnabledProtocols(tlsProtocols);
        }
        return result;
    }

    @Override
    public Socket createSocket(InetAddress addr, int port) throws IOException {
        Socket result = this.delegate.createSocket(addr, port);
        if (result instanceof SSLSocket && tlsProtocols != null) {
            ((SSLSocket) result).setEnabledProtocols(tlsProtocols);
        }
        return result;
    }

    @Override
    public Socket createSocket(InetAddress addr1, int port1, InetAddress addr2, int port2) throws IOException {
        Socket result = this.delegate.createSocket(addr1, port1, addr2, port2);
        if (result instanceof SSLSocket && tlsProtocols != null) {
            ((SSLSocket) result).setEnabledProtocols(tlsProtocols);
        }
        return result;
    }
}
