/*
 * Netty inbound handler for one WebSocket connection from an IoT client. Each frame passes a gate
 * (server not paused, channel active and open, receiving enabled), bumps the client's received
 * counter and is routed by frame type. Binary frames are parsed as Telemetry protobuf with a
 * fallback to IoTInterface and are handed to the endpoint interface. Fragmented text is collected
 * in currentBuffer until the final continuation, and pings are answered with pongs. Telemetry must
 * pass an access-token check that may store new credentials, send a status reply or close the
 * connection. handlerAdded captures the client address and context and registers them with the
 * client data processor, and channelUnregistered removes them and marks the client offline.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.preference.PreferenceManager;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotSbStatus;
import fenvarex.ArubaIotTypes;

import com.google.gson.GsonBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.ContinuationWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.util.ReferenceCountUtil;

import java.util.ArrayList;
import java.util.Date;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.authentication.core.ClientAuthenticationCredentials;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.iotconnector.core.ArubaIoTConnectorMessage;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundMessage;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

import pb.InterfaceData;

public class IoTEndpointSocketHandler extends ChannelInboundHandlerAdapter {
    public static final String pipelineID = "webSocketHandler";
    /**
     * Must be assigned before the first frame arrives, because every path dereferences it without
     * a null check.
     */
    public IoTEndpointServer ServerReference;
    /**
     * Retained text fragments of the message being assembled, in arrival order. Each one is
     * released once the final fragment is joined.
     */
    public ArrayList<ContinuationWebSocketFrame> currentBuffer;
    /**
     * Set in handlerAdded and used as the client key in every logger and endpoint-interface call.
     */
    private String remoteAddress;
    /**
     * Gate checked by channelRead. It is cleared while a southbound write is in flight and after a
     * failed token check, so frames arriving then are only released.
     */
    private boolean canReceiveData;
    /**
     * Context captured in handlerAdded for writeSouthboundMessage, which has no context parameter
     * of its own.
     */
    ChannelHandlerContext thisReference;

    public IoTEndpointSocketHandler() {
        currentBuffer = new ArrayList<>();
        canReceiveData = true;
    }

    @Override
    public void channelRead(
            final ChannelHandlerContext context, final Object incomingMessage
    ) {
        // Frames that fail this gate are not processed or counted, but they are still released at
        // the end of the method.
        if (!ServerReference.isPaused() && context.channel().isActive() && context.channel().isOpen() && canReceiveData) {
            {
                // Counts every accepted frame of any type against this client before dispatch.
                ServerReference
                        .getEndpointInterface()
                        .manipulateClient(
                                remoteAddress,
                                ArubaIoTClient::incrementReceivedData
                        );
            }

            // Order matters: the non-final text check must precede the plain text check, or a
            // first fragment would be logged as a whole message and left out of assembly. Its
            // content is retained there so it survives the release at the end of this method.
            if (incomingMessage instanceof BinaryWebSocketFrame) {
                processProtobufTelemetry(context, incomingMessage);
            } else if (incomingMessage instanceof ContinuationWebSocketFrame) {
                processJsonConnector(context, incomingMessage);
            } else if (incomingMessage instanceof TextWebSocketFrame && !((TextWebSocketFrame) incomingMessage).isFinalFragment()) {
                // The first fragment of a fragmented message is kept with the continuations.
                currentBuffer.add(new ContinuationWebSocketFrame(false, 0, ((TextWebSocketFrame) incomingMessage).content().retain()));
            } else if (incomingMessage instanceof TextWebSocketFrame) {
                // A single-frame text message is only logged, never parsed or forwarded.
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                remoteAddress,
                                (logger) -> logger.touchable(
                                        "Receiving text through WebSocket",
                                        SystemEvent.SystemEventType.Debug,
                                        ((TextWebSocketFrame) incomingMessage).text(),
                                        SystemEvent.MessageType.Json,
                                        SystemEvent.MessageType.Default
                                )
                        );
            } else if (incomingMessage instanceof PingWebSocketFrame) {
                // The pong reuses the ping's buffer, which is why pings are excluded from the
                // release below.
                processPing(context, (PingWebSocketFrame) incomingMessage);
            } else {
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                remoteAddress,
                                (logger) -> logger.debug(
                                        "Receiving unknown frame type: " + incomingMessage
                                                .getClass()
                                                .getName(),
                                        SystemEvent.MessageType.Default
                                )
                        );
            }
        }

        // Releases every frame once handled. Ping content is released by the pong write instead,
        // and buffered fragments hold their own extra reference.
        if (!(incomingMessage instanceof PingWebSocketFrame))
            ReferenceCountUtil.release(incomingMessage);
    }

    private void processProtobufTelemetry(
            final ChannelHandlerContext context, final Object incomingMessage
    ) {
        try {
            // Start time for the processing-duration figure in the debug log.
            long now = System.currentTimeMillis();
            Date date = Calendar.getInstance().getTime();
            // getBytes copies the readable bytes without moving the reader index, so the connector
            // fallback can read the same content again.
            byte[] buffer = ByteBufUtil.getBytes(((BinaryWebSocketFrame) incomingMessage).content());
            int bufferSize = buffer.length;
            // Throws InvalidProtocolBufferException when the bytes are not valid telemetry, which
            // routes the frame to processProtobufConnector.
            ArubaIotNb.Telemetry instance =
                    ArubaIotNb.Telemetry.parseFrom(buffer);
            // A false result comes only after messageValid has already closed the connection, so
            // nothing is forwarded.
            if (!messageValid(
                    remoteAddress,
                    instance,
                    context
            )) return;

            // An unsupported topic is only logged as a warning, and the message is still wrapped
            // and forwarded below.
            if (!NorthboundUtils.isSupportedTopic(instance
                    .getMeta()
                    .getNbTopic()
            )) {
                ServerReference
                        .getLogger()
                        .touchable(
                                "Receiving unknown data topic: " + instance
                                        .getMeta()
                                        .getNbTopic(),
                                SystemEvent.SystemEventType.Warning,
                                new GsonBuilder()
                                        .setPrettyPrinting()
                                        .create()
                                        .toJson(instance),
                                SystemEvent.MessageType.Json,
                                SystemEvent.MessageType.Default
                        );
            }

            // Wraps the parsed telemetry with the client address and receive time for the endpoint
            // interface.
            final ArubaIoTNorthboundMessage northboundParsedMessage =
                    new ArubaIoTNorthboundMessage(
                            remoteAddress,
                            date,
                            instance
                    );

            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress, (logger) -> logger.debug(
                                    "Receiving Northbound message. Aruba topic: " + instance
                                            .getMeta()
                                            .getNbTopic()
                                            .name() + ", size: " + bufferSize + ", time to " + "process: " + (System.currentTimeMillis() - now) + "ms",
                                    SystemEvent.MessageType.Default
                            )
                    );

            // Handling new Client information here
            ServerReference
                    .getEndpointInterface()
                    .onIncomingPayload(
                            northboundParsedMessage,
                            bufferSize
                    );
        } catch (InvalidProtocolBufferException e) {
            // Bytes that are not telemetry are retried as an IoT-Connector IoTInterface message.
            processProtobufConnector(
                    context,
                    incomingMessage
            );
        } catch (Exception e) {
            // Any other failure, including one thrown from messageValid or from the payload
            // callback, is logged at debug level and the frame is dropped.
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress, (logger) -> logger.debug(
                                    "Receiving unparsable " + "message: " + e.getMessage(),
                                    SystemEvent.MessageType.Default
                            )
                    );
        }
    }

    /**
     * Second parse attempt for binary frames. Here no access-token check runs before the message
     * is forwarded.
     */
    private void processProtobufConnector(
            final ChannelHandlerContext context, final Object incomingMessage
    ) {
        try {
            long now = System.currentTimeMillis();
            byte[] buffer = ByteBufUtil.getBytes(((BinaryWebSocketFrame) incomingMessage).content());
            int bufferSize = buffer.length;
            // A parse failure here lands in the catch below, and the frame is discarded after
            // logging.
            InterfaceData.IoTInterface instance =
                    InterfaceData.IoTInterface.parseFrom(buffer);

            ArubaIoTConnectorMessage connectorParsedMessage =
                    new ArubaIoTConnectorMessage(
                            remoteAddress,
                            Calendar.getInstance().getTime(),
                            instance
                    );

            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress,
                            (logger) -> logger.debug(
                                    "Receiving IoT-Connector message. Aruba topic: " + instance
                                            .getHeader()
                                            .getTopic()
                                            .name() + ", size: " + bufferSize + ", time to " + "process: " + (System.currentTimeMillis() - now) + "ms",
                                    SystemEvent.MessageType.Default
                            )
                    );

            // Handling new Client information here
            ServerReference
                    .getEndpointInterface()
                    .onIncomingPayload(
                            connectorParsedMessage,
                            bufferSize
                    );
        } catch (Exception e) {
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress,
                            (logger) -> logger.debug(
                                    "Receiving unparsable message: " + e.getMessage(),
                                    SystemEvent.MessageType.Default
                            )
                    );
        }
    }

    /**
     * Assembles a fragmented text message: non-final continuations are retained in currentBuffer,
     * and the final one triggers concatenation.
     */
    private void processJsonConnector(
            final ChannelHandlerContext context, final Object incomingMessage
    ) {
        try {
            ContinuationWebSocketFrame frame = (ContinuationWebSocketFrame) incomingMessage;
            if (!frame.isFinalFragment()) {
                // retain() adds a reference so the frame survives the release in channelRead. The
                // matching release happens when the message is joined.
                currentBuffer.add(frame.retain());
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                remoteAddress,
                                (logger) -> logger.debug(
                                        "Received message fragment (" + currentBuffer.size() + ")",
                                        SystemEvent.MessageType.Default
                                )
                        );
            } else {
                StringBuilder messageString = new StringBuilder();
                // Joins fragments in arrival order and releases each one as its text is read. For
                // example, buffered "ab" and "cd" followed by a final "ef" yield "abcdef".
                for (ContinuationWebSocketFrame fragment :
                        currentBuffer) {
                    messageString.append(fragment.text());
                    fragment.release();
                }
                // The final frame is appended but not released here, since channelRead releases
                // it. With no buffered fragments the result is the final frame's text alone.
                messageString.append(frame.text());
                // Clearing readies the buffer for the next fragmented message.
                currentBuffer.clear();
                // The assembled message is only logged, not forwarded as a payload.
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                remoteAddress,
                                (logger) -> logger.touchable(
                                        "Last fragment received. Full message available",
                                        SystemEvent.SystemEventType.Information,
                                        messageString.toString(),
                                        SystemEvent.MessageType.Json,
                                        SystemEvent.MessageType.Default
                                )
                        );
            }
        } catch (Exception e) {
            // If joining throws, the clear above is never reached and the remaining fragments stay
            // in the buffer.
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress,
                            (logger) -> logger.error(
                                    "Cannot concatenate data: " + e.getMessage(),
                                    SystemEvent.MessageType.Default
                            )
                    );
        }
    }

    /**
     * Replies to a ping with a pong carrying the same payload.
     */
    private void processPing(
            final ChannelHandlerContext context, final PingWebSocketFrame pingMessage
    ) {
        try {
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress,
                            (logger) -> logger.debug("Receiving ping from remote host")
                    );
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress,
                            (logger) -> logger.debug("Sending response pong...")
                    );
            // The pong takes over the ping's content buffer, and the write hands it to Netty. That
            // is why channelRead does not release pings itself.
            PongWebSocketFrame pongFrame = new PongWebSocketFrame(pingMessage.content());
            context.channel().writeAndFlush(pongFrame);
        } catch (Exception e) {
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            remoteAddress,
                            (logger) -> logger.error("Failed to send pong: " + e.getMessage())
                    );
        }
    }

    /**
     * Checks in order. ZigBee data without a token is accepted. A token matching the client's
     * stored token or the generic setting is accepted. Otherwise a valid JWT is accepted and
     * stored as the client's credentials, or the bypass setting accepts it. If none apply, the
     * client is marked for reauthentication and the connection is closed.
     */
    private boolean messageValid(
            String clientIP, ArubaIotNb.Telemetry northboundMessage, ChannelHandlerContext context
    ) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ServerReference.getReferencedContext());

        String messageToken = northboundMessage
                .getMeta()
                .getAccessToken();
        // Token last stored for this client by the client data processor.
        String clientToken = IoTEndpointServerService
                .getClientDataProcessor()
                .requestClient(ArubaIoTData.getDefaultPredicate(clientIP))
                .getCredentials()
                .getAccessToken();
        // Generic access token from settings, which falls back to "any" when unset.
        String token = preferences.
                getString(
                        ServerReference
                                .getReferencedContext()
                                .getString(R.string.settings_iotendpoint_genericaccesstoken_key),
                        "any"
                );

        // ZigBee northbound data may arrive without a token and is then accepted with only a debug
        // log.
        if (northboundMessage
                .getMeta()
                .getNbTopic()
                .equals(ArubaIotTypes.NbTopic.zbNbData)) {
            if (!DataUtils.validateString(messageToken)) {
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                clientIP,
                                (logger) -> logger.touchable(
                                        "No access token received in " + "ZigBee Northbound " + "message.",
                                        SystemEvent.SystemEventType.Debug,
                                        new GsonBuilder()
                                                .setPrettyPrinting()
                                                .create()
                                                .toJson(northboundMessage),
                                        SystemEvent.MessageType.Default,
                                        SystemEvent.MessageType.Json
                                )
                        );
                // Only a missing token is waved through; a ZigBee message that carries a token
                // goes through the normal checks below.
                return true;
            }
        }

        // A token rejected by validateString skips both comparisons and goes straight to JWT
        // validation.
        if (DataUtils.validateString(messageToken) && (messageToken.equals(clientToken) || messageToken.equals(
                token
        ))) {
            // client is using registered access token
            return true;
        } else {
            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            clientIP,
                            (logger) -> logger.warning(
                                    "Warning! Client is using unknown access token, validating...",
                                    SystemEvent.MessageType.Default
                            )
                    );

            // A token that validates as a JWT is accepted even though it matches neither the
            // stored nor the generic token.
            if (CryptoUtils.validateJWTAccessToken(
                    ServerReference.getReferencedContext(),
                    messageToken
            )) {
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                clientIP,
                                (logger) -> logger.information(
                                        "Token valid, overriding preferences...",
                                        SystemEvent.MessageType.Default
                                )
                        );
                // access token is valid, but unknown
                ServerReference
                        .getEndpointInterface()
                        .onAuthenticationCredentialsChanged(
                                clientIP,
                                ClientAuthenticationCredentials.onlyAccessToken(ServerReference.getReferencedContext(),
                                                                                messageToken
                                )
                        );

                // statusOK is sent only when response messages are enabled and the validation
                // bypass is off.
                if (preferences.getBoolean(ServerReference
                                                   .getReferencedContext()
                                                   .getString(R.string.settings_iotendpoint_sendresponsemessages_key),
                                           false
                            ) && !preferences.getBoolean(ServerReference
                                                                 .getReferencedContext()
                                                                 .getString(R.string.settings_iotendpoint_tokenvalidationbypass_key),
                                                         false
                         )) {
                    sendStatusResponseMessage(
                            context,
                            ArubaIotSbStatus.ConnectCode.statusOK
                    );
                }
                return true;
            }

            // With the bypass on, a token that failed every check is still accepted and the
            // connection stays open.
            if (preferences.getBoolean(ServerReference
                                               .getReferencedContext()
                                               .getString(R.string.settings_iotendpoint_tokenvalidationbypass_key),
                                       false
                        )) {
                ServerReference
                        .getEndpointInterface()
                        .requestLogger(
                                clientIP,
                                (logger) -> logger.warning(
                                        "Client token is invalid. The " + "token validation " + "bypass has been " + "enabled and the " + "connection will not " + "be closed..."
                                )
                        );
                return true;
            }

            ServerReference
                    .getEndpointInterface()
                    .requestLogger(
                            clientIP,
                            (logger) -> logger.error(
                                    "Client token is invalid, closing " + "connection...",
                                    SystemEvent.MessageType.Default
                            )
                    );

            // mark client for token reauthentication
            ServerReference
                    .getEndpointInterface()
                    .onServerConnectionStateChanged(
                            clientIP,
                            ArubaIoTClient.ConnectionStatus.ReauthenticateToken,
                            ArubaIoTClient.ClientType.WebSocket
                    );

            // The tokenExpire reply is queued on the channel before the disconnect and close
            // below.
            if (preferences.getBoolean(ServerReference
                                               .getReferencedContext()
                                               .getString(R.string.settings_iotendpoint_sendresponsemessages_key),
                                       false
                       )) {
                sendStatusResponseMessage(
                        context,
                        ArubaIotSbStatus.ConnectCode.tokenExpire
                );
            }

            // Disabling first makes channelRead drop any frames still delivered while the
            // disconnect and close run.
            disableChannel();
            context.channel().disconnect();
            context.channel().close();

            // Tells processProtobufTelemetry to stop, since the channel is already closing.
            return false;
        }
    }

    /**
     * Builds a southbound status message with meta version 1, topic sbStatus and the given connect
     * code, and writes it as a binary frame.
     */
    private void sendStatusResponseMessage(
            ChannelHandlerContext context, ArubaIotSbStatus.ConnectCode status
    ) {
        ArubaIotSb.IotSbMessage instance =
                ArubaIotSb.IotSbMessage
                        .newBuilder()
                        .setMeta(
                                ArubaIotTypes.Meta
                                        .newBuilder()
                                        .setVersion(1)
                                        .setSbTopic(ArubaIotTypes.SbTopic.sbStatus)
                                        .build()
                        )
                        .setStatus(
                                ArubaIotSbStatus.ConnectStatus
                                        .newBuilder()
                                        .setConnectCode(status)
                                        .build()
                        )
                        .build();

        // copiedBuffer puts a copy of the serialized bytes in a fresh buffer that the write then
        // owns.
        context
                .channel()
                .writeAndFlush(new BinaryWebSocketFrame(Unpooled.copiedBuffer(instance.toByteArray())));
    }

    public void disableChannel() {
        canReceiveData = false;
    }

    public void enableChannel() {
        canReceiveData = true;
    }

    /**
     * Receiving is gated off while the frame is written, so incoming frames in that window are
     * dropped. The listener runs on success or failure, so receiving is re-enabled either way. It
     * relies on thisReference, so it only works after handlerAdded has run.
     */
    public void writeSouthboundMessage(ArubaIotSb.IotSbMessage msg) {
        disableChannel();
        thisReference.writeAndFlush(new BinaryWebSocketFrame(Unpooled.copiedBuffer(msg.toByteArray())))
                .addListener((result) -> {
                    enableChannel();
                });
    }


    @Override
    public void handlerAdded(ChannelHandlerContext context) {
        try {
            super.handlerAdded(context);

            // The address is captured once and keys this connection in every later call.
            remoteAddress = ServerUtils.getClientAddress(context);
            thisReference = context;

            // Registers the context so other code can reach this connection by client address.
            // channelUnregistered removes it again.
            IoTEndpointServerService
                    .getClientDataProcessor()
                    .addReference(
                            remoteAddress,
                            context
                    );
        } catch (Exception e) {
            // Failures are reported to the endpoint interface rather than propagated.
            // remoteAddress is still unset if getClientAddress threw.
            ServerReference
                    .getEndpointInterface()
                    .onException(
                            remoteAddress,
                            e
                    );
        }
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext context) {
        try {
            super.channelUnregistered(context);

            // Drops the stored context before the client is reported offline.
            IoTEndpointServerService
                    .getClientDataProcessor()
                    .removeReference(remoteAddress);

            ServerReference
                    .getEndpointInterface()
                    .onServerConnectionStateChanged(
                            remoteAddress,
                            ArubaIoTClient.ConnectionStatus.Offline,
                            ArubaIoTClient.ClientType.WebSocket
                    );
        } catch (Exception e) {
            ServerReference
                    .getEndpointInterface()
                    .onException(
                            remoteAddress,
                            e
                    );
        }
    }
}
