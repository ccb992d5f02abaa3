/*
 * Wraps another SSLSocketFactory so each socket from its five createSocket overloads is limited to
 * TLS 1.2; enableTls12OnPreLollipop in NomNomCoreUtils installs it on OkHttp for API levels 16 to
 * 21. Each overload forwards to the delegate and passes the result through enableTls12, while
 * cipher-suite queries go straight to the delegate.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/*
 * A socket factory that enable TLS 1.2 on pre-Lollipop devices
 */
public class Tls12SocketFactory extends SSLSocketFactory {
    private static final String[] tlsProtocols = {"TLSv1.2"};
    final SSLSocketFactory delegate;
    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }
    private Socket enableTls12(Socket socket) {
        // setEnabledProtocols replaces the enabled list rather than adding to it, so a server
        // offering only older TLS versions fails the handshake; non-SSL sockets pass through
        // unchanged.
        if(socket instanceof SSLSocket)
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        return socket;
    }
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }
}
