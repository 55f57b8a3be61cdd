/*
 * Netty decoder that looks at a new connection's first bytes to decide whether the client speaks
 * TLS. If the bytes look encrypted, it replaces itself with an SSL handler built from the server's
 * context and key store; otherwise it removes itself and leaves the channel in plain text. Either
 * way it writes the decision to the client's session logger through the server's endpoint
 * interface.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.http.HttpContent;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.ssl.SslHandler;

import java.lang.ref.WeakReference;
import java.util.List;

import net.bradenor.iotutilities.utils.ServerUtils;

public class IoTEndpointServerSSLHandler extends ByteToMessageDecoder {

    /**
     * Weak reference, so this handler does not keep the server object reachable.
     */
    private final WeakReference<IoTEndpointServer> ServerReference;

    public IoTEndpointServerSSLHandler(IoTEndpointServer ServerReference) {
        this.ServerReference = new WeakReference<>(ServerReference);
    }

    public static final int SSL_RECORD_HEADER_LENGTH = 5;
    public static final String sslHandlerPipelineID = "ssl";

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        if (in.readableBytes() < SSL_RECORD_HEADER_LENGTH) {
            // Not enough data to determine the record type and length.
            return;
        }
        // decode reads no bytes, so whatever has been buffered stays in place for the handler that
        // replaces or follows this one.
        if(SslHandler.isEncrypted(in)) {
            attachSSL(ctx);
        } else {
            detachSSL(ctx);
        }
    }

    private void attachSSL(ChannelHandlerContext ctx) {
        ServerReference.get().getEndpointInterface().requestLogger(ServerUtils.getClientAddress(ctx), (logger -> {
            logger.information("Client supports SSL. Encryption enabled.");
        }));
        // Registered under the name "ssl" so that isEncrypted can later find it in the pipeline.
        ctx.pipeline().replace(this, sslHandlerPipelineID, ServerUtils.requireSSLHandler(
                ServerReference.get().getReferencedContext(), ServerReference.get().getKeyStoreInstance()));
    }

    private void detachSSL(ChannelHandlerContext ctx) {
        ServerReference.get().getEndpointInterface().requestLogger(ServerUtils.getClientAddress(ctx), (logger -> {
            logger.warning("Client does not support SSL. The connection is not secure!");
        }));
        ctx.pipeline().remove(this);
    }

    public static boolean isEncrypted(ChannelHandlerContext ctx) {
        return ctx.pipeline().get(sslHandlerPipelineID) != null;
    }

    /**
     * Returns true for every URI except /certificate-download, which is the only path exempt from
     * encryption.
     */
    public static boolean encryptionRequired(HttpRequest m, HttpContent content) {
        return !m.uri().equals("/certificate-download");
    }

}
