/*
 * Opens an interactive SSH shell to an Aruba device with JSch on a background thread and passes
 * what the device prints to a callback and to LiveData. connect checks the settings, then a worker
 * thread opens the session and a shell channel. The channel reads its input from a pipe that
 * sendRaw and sendCommand write into, and writes its output into SSHOutputStream. That stream
 * sorts the host by its first chunk of output, stores the result in the client's clientType and
 * messagesReceived fields, and disconnects any host that is not an Instant AP. Sends only reach
 * the device once the worker thread has built the pipe.
 */
package net.bradenor.iotutilities.aruba.ssh;

import androidx.lifecycle.MutableLiveData;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.DataUtils;

public class ArubaIoTSSHBaseClient {

    public static final String CHANNEL_SHELL = "shell";
    public static final int CHANNEL_SHELL_PORT = 22;
    public static final String PROPERTIES_STRICTHOSTKEYCHECKING = "StrictHostKeyChecking";
    public static final String PROPERTIES_KEY_NO = "no";
    public static final String PROPERTIES_KEY_YES = "yes";
    public static final String KNOWN_HOSTS_FILE = "ssh_known_hosts";
    public static final String ERROR_AUTHENTICATION_FAILED = "auth fail";

    /**
     * Banner text searched for, ignoring case, in the first output chunk to recognise an Instant
     * AP.
     */
    public static final String ARUBA_IAP_HELLO =
            "show tech-support and show tech-support supplemental are the two most useful outputs to collect for any kind of troubleshooting session.";

    private String username, password, host;
    private int port;
    private ClientType clientType;
    private int messagesReceived;
    private Thread clientThread;
    private Session currentSession;
    private Channel currentChannel;
    private PipedOutputStream shellWriterStream;
    private SSHOutputStream shellReaderStream;
    private BaseClientCallback baseCallback;

    public ArubaIoTSSHBaseClient() {
        // Stays Unresolved until the first chunk of shell output arrives.
        clientType = ClientType.Unresolved;
        // -1 means no port has been set, and connect rejects it; the four-argument constructor
        // sets 22.
        port = -1;
        messagesReceived = 0;
    }

    public ArubaIoTSSHBaseClient(String host, String username, String password, BaseClientCallback callback) {
        this();

        setHost(host);
        setUsername(username);
        setPassword(password);
        setPort(CHANNEL_SHELL_PORT);
        setCallback(callback);
    }

    /**
     * Runs on the caller's thread only up to starting the worker, so it returns before the session
     * is up. A missing setting is reported through onConnectionFailed on the caller's thread,
     * while network failures are reported from the worker thread.
     */
    public void connect() {
        try {
            if (host == null)
                throw new Exception("Host not specified");
            if (port == -1)
                throw new Exception("Port not specified");
            if (username == null)
                throw new Exception("Username not specified");
            if (password == null)
                throw new Exception("Password not specified");


            if (hasCallback())
                baseCallback.onConnectionStarted();

            clientThread = new Thread(() -> {
                try {
                    // Reset on every connect so that the first chunk of a new session is sorted
                    // again.
                    messagesReceived = 0;
                    // A host's key is trusted on first use and kept in the app's files; a known
                    // host must present the same key again, or the connection is refused.
                    JSch jsch = new JSch();
                    File knownHostsFile = new File(IoTUtilitiesApplication.getInstance().getFilesDir(), KNOWN_HOSTS_FILE);
                    // Creates an empty file only if none exists, so JSch has a file to load and to
                    // store accepted keys in; an existing file is left as it is.
                    knownHostsFile.createNewFile();
                    jsch.setKnownHosts(knownHostsFile.getAbsolutePath());
                    currentSession = jsch.getSession(username, host, port);
                    // Keys are stored and looked up under the host string alone, so the lookup on
                    // the next line finds them regardless of port.
                    currentSession.setHostKeyAlias(host);
                    currentSession.setPassword(password);
                    // The config is set to "yes" when the repository already holds a key for this
                    // host. Otherwise it is "no", which lets the first key be accepted.
                    currentSession.setConfig(getDefaultProperties(jsch.getHostKeyRepository().getHostKey(host, null).length > 0));
                    currentSession.connect();
                    PipedInputStream shellInputStream = new PipedInputStream();
                    // The pipe joins sends from any thread to the channel's input;
                    // shellWriterStream stays null until this line runs.
                    shellWriterStream = new PipedOutputStream(shellInputStream);
                    shellReaderStream = new SSHOutputStream(this);
                    currentChannel = currentSession.openChannel(CHANNEL_SHELL);
                    currentChannel.setInputStream(shellInputStream);
                    currentChannel.setOutputStream(shellReaderStream);
                    currentChannel.connect();

                    if (hasCallback())
                        baseCallback.onShellInvoked();

                } catch (Exception connectionException) {
                    if (hasCallback())
                        baseCallback.onConnectionFailed(connectionException);
                }
            });
            clientThread.start();

        } catch (Exception e) {
            if (hasCallback())
                baseCallback.onConnectionFailed(e);
        }
    }

    /**
     * Channel closes before the session that carries it. If connect never got this far, the null
     * fields throw, and the error goes to onExceptionOccurred instead of onConnectionStopped.
     */
    public void disconnect() {
        try {
            currentChannel.disconnect();
            currentSession.disconnect();

            currentChannel = null;
            currentSession = null;

            clientThread.interrupt();
            clientThread = null;

            if (hasCallback())
                baseCallback.onConnectionStopped();
        } catch (Exception e) {
            if (hasCallback())
                baseCallback.onExceptionOccurred(e);
        }
    }

    public void sendRaw(String data) {
        try {
            // Writes the bytes unchanged with no newline, for keystrokes or partial input; if no
            // shell was opened, the null stream's exception goes to onExceptionOccurred.
            shellWriterStream.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            if (hasCallback())
                baseCallback.onExceptionOccurred(e);
        }
    }

    public void sendCommand(String command) {
        try {
            // Appends a newline so the shell runs the line as a command.
            shellWriterStream.write((command + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            if (hasCallback())
                baseCallback.onExceptionOccurred(e);
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setCallback(BaseClientCallback callback) {
        this.baseCallback = callback;
    }

    public ClientType getClientType() {
        return this.clientType;
    }

    public int getMessageCount() {
        return messagesReceived;
    }

    public boolean hasCallback() {
        return baseCallback != null;
    }

    /**
     * Builds the session config holding only the host key checking option.
     */
    private static Properties getDefaultProperties(boolean hostKnown) {
        Properties returnProperties = new Properties();
        returnProperties.put(PROPERTIES_STRICTHOSTKEYCHECKING, hostKnown ? PROPERTIES_KEY_YES : PROPERTIES_KEY_NO);

        return returnProperties;
    }

    public enum ClientType {
        Unresolved, Controller, Instant
    }

    public interface BaseClientCallback {
        void onConnectionStarted();

        void onShellInvoked();

        void onConnectionFailed(Exception connectionException);

        void onConnectionInterrupted(Exception connectionInterruptedException);

        void onConnectionStopped();

        void onExceptionOccurred(Exception writeException);

        void onChannelRead(String contentLine, boolean isFirst);
    }

    /**
     * Receives everything the shell channel prints. It keeps a running transcript for observers
     * and passes each chunk to the client's callback.
     */
    public static class SSHOutputStream extends ByteArrayOutputStream {

        public final MutableLiveData<String> contentLiveData;
        private final StringBuilder contentBuilder;

        private final ArubaIoTSSHBaseClient attachedClient;

        public SSHOutputStream(ArubaIoTSSHBaseClient attachedClient) {
            // Starts at "" so observers see an empty transcript before any output.
            contentLiveData = new MutableLiveData<>("");
            contentBuilder = new StringBuilder();

            this.attachedClient = attachedClient;
        }

        @Override
        public synchronized void write(byte[] buffer, int offset, int len) {

            // Keeps the raw bytes in the ByteArrayOutputStream buffer as well.
            super.write(buffer, offset, len);

            byte[] modifiedBuffer = new byte[len];
            System.arraycopy(buffer, offset, modifiedBuffer, 0, len);

            // Decodes only this chunk, so a multi-byte UTF-8 character split across two chunks
            // decodes as replacement characters at the split.
            String receivedHelloMessage = new String(modifiedBuffer, StandardCharsets.UTF_8);

            contentBuilder.append(receivedHelloMessage);

            // postValue sends the whole transcript so far, not just this chunk, and can be called
            // from the channel thread.
            contentLiveData.postValue(contentBuilder.toString());

            boolean isFirstMessage = (attachedClient.messagesReceived == 0);

            // The first message decides whether the host is an Instant AP or a Controller
            if (isFirstMessage) {
                if (DataUtils.containsIgnoreCase(receivedHelloMessage, ARUBA_IAP_HELLO)) {
                    attachedClient.clientType = ClientType.Instant;
                } else {
                    attachedClient.clientType = ClientType.Controller;
                }
            }

            // Runs for every chunk, so once a Controller is detected each chunk leads to
            // disconnect. The return skips the callback and the count.
            if (!attachedClient.clientType.equals(ClientType.Instant)) {
                attachedClient.baseCallback.onConnectionInterrupted(new Exception("The app currently does not support connecting to Aruba Controllers"));
                attachedClient.disconnect();
                return;
            }

            // For example, a first chunk holding the banner sets Instant and arrives with isFirst
            // true, raising the count to 1; the next chunk arrives with isFirst false and raises
            // it to 2.
            attachedClient.baseCallback.onChannelRead(receivedHelloMessage, isFirstMessage);
            attachedClient.messagesReceived++;
        }
    }

}
