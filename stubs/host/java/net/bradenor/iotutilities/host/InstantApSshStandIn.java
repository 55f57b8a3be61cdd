// Host stand-in: an Aruba Instant AP's command line (a device these machines lack), a small SSH server on 127.0.0.1
// built on Apache MINA sshd: password login, the Instant banner, replies to the commands the app sends.
package net.bradenor.iotutilities.host;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The AP is given its login, its ZigBee client table and state; it answers, one write per reply with \n line ends:
 * "show ap debug zigbee client-table" (the table, or "No Zigbee client" when empty), "zigbee-init-action
 * permit-joining ..." (joining permitted, "done"), the LCI lines lci-location / lci-uncertainty / floor-info-mgmt
 * (stored until committed) and "commit apply" (the stored lines committed). Anything else is refused.
 */
public final class InstantApSshStandIn implements AutoCloseable {

    public static final String BANNER_HELLO =
            "show tech-support and show tech-support supplemental are the two most useful outputs to collect for any kind of troubleshooting session.";

    private final String username;
    private final String password;
    private final String apName;
    private final List<String[]> clientTable = Collections.synchronizedList(new ArrayList<>());
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pendingLci = Collections.synchronizedList(new ArrayList<>());
    private final List<String> committedLci = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean permitJoining;
    private volatile int failedLogins;
    private SshServer server;

    public InstantApSshStandIn(String username, String password) {
        this.username = username;
        this.password = password;
        this.apName = "Instant-AP";
    }

    /** Adds a row to the ZigBee client table: EUI-64, local name, network address, reporting radio MAC, last seen. */
    public InstantApSshStandIn addClient(String eui64, String localName, String networkAddress, String radioMac, long lastSeenSeconds) {
        clientTable.add(new String[]{eui64, localName, networkAddress, radioMac, "ZED", "joined", "-52", "200", lastSeenSeconds + "s"});
        return this;
    }

    /** Listens on 127.0.0.1:22, the port the app's SSH client is fixed to. */
    public InstantApSshStandIn start() throws IOException {
        return start(22);
    }

    public InstantApSshStandIn start(int port) throws IOException {
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(port);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, pass, session) -> {
            boolean accepted = username.equals(user) && password.equals(pass);
            if (!accepted)
                failedLogins++;
            return accepted;
        });
        server.setShellFactory(channel -> new Shell());
        server.start();
        return this;
    }

    public int getPort() {
        return server.getPort();
    }

    /** Command lines received, in order. */
    public List<String> commands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    public boolean isPermitJoining() {
        return permitJoining;
    }

    public int getFailedLogins() {
        return failedLogins;
    }

    /** LCI lines applied by "commit apply". */
    public List<String> committedLciLines() {
        synchronized (committedLci) {
            return new ArrayList<>(committedLci);
        }
    }

    @Override
    public void close() throws IOException {
        if (server != null)
            server.stop(true);
        server = null;
    }

    private String reply(String command) {
        String[] words = command.trim().split("\\s+");
        if (command.trim().equals("show ap debug zigbee client-table"))
            return clientTableText();
        if (words[0].equals("zigbee-init-action") && words.length >= 4 && words[1].equals("permit-joining")) {
            permitJoining = true;
            return "ACTION zigbee permit-joining restart done\n";
        }
        if (words[0].equals("lci-location") || words[0].equals("lci-uncertainty") || words[0].equals("floor-info-mgmt")) {
            pendingLci.add(command.trim());
            return "";
        }
        if (command.trim().equals("commit apply")) {
            synchronized (pendingLci) {
                committedLci.addAll(pendingLci);
                pendingLci.clear();
            }
            return "committed " + committedLci.size() + " commands\n";
        }
        if (command.trim().isEmpty())
            return "";
        return "% Invalid input detected at '^' marker.\n";
    }

    private String clientTableText() {
        List<String[]> rows;
        synchronized (clientTable) {
            rows = new ArrayList<>(clientTable);
        }
        if (rows.isEmpty())
            return "No Zigbee client\n";
        StringBuilder text = new StringBuilder("ZigBee Client Table\n-------------------\n");
        text.append(String.format(Locale.ROOT, "%-24s %-16s %-8s %-18s %-5s %-7s %-5s %-4s %s\n",
                "MAC", "Name", "NWK", "Radio", "Type", "State", "RSSI", "LQI", "Last-Seen"));
        for (String[] row : rows)
            text.append(String.join("  ", row)).append('\n');
        return text.toString();
    }

    /** The AP's shell on one SSH channel: banner in one write, then one write per reply (with the prompt). */
    private final class Shell implements Command, Runnable {
        private InputStream in;
        private OutputStream out;
        private ExitCallback exit;
        private Thread thread;

        @Override
        public void setInputStream(InputStream in) {
            this.in = in;
        }

        @Override
        public void setOutputStream(OutputStream out) {
            this.out = out;
        }

        @Override
        public void setErrorStream(OutputStream err) {
        }

        @Override
        public void setExitCallback(ExitCallback callback) {
            this.exit = callback;
        }

        @Override
        public void start(ChannelSession channel, Environment env) {
            thread = new Thread(this, "InstantApSshStandIn-shell");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void destroy(ChannelSession channel) {
            if (thread != null)
                thread.interrupt();
        }

        private void write(String text) throws IOException {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        @Override
        public void run() {
            String prompt = apName + "# ";
            try {
                write("\n" + BANNER_HELLO + "\n\n" + prompt);
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    String command = line.replace("\r", "");
                    commands.add(command);
                    if (command.trim().equals("exit"))
                        break;
                    write(reply(command) + prompt);
                }
            } catch (IOException ignored) {
                // the client went away
            } finally {
                if (exit != null)
                    exit.onExit(0);
            }
        }
    }
}
