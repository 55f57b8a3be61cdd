package net.bradenor.iotutilities.aruba.iotendpoint;

import static net.bradenor.iotutilities.aruba.iotendpoint.EndpointTestHost.prefs;
import static net.bradenor.iotutilities.aruba.iotendpoint.EndpointTestHost.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistEntry;
import net.bradenor.iotutilities.aruba.data.ClientBlocklistDatabaseDao;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTNorthboundDataProcessor;
import net.bradenor.iotutilities.host.AccessPointStandIn;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.StartedServices;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import fenvarex.ArubaIotNb;
import fenvarex.ArubaIotNbApHealthUpdate;
import fenvarex.ArubaIotNbTelemetry;
import fenvarex.ArubaIotSbStatus;
import fenvarex.ArubaIotTypes;

/** The rules the endpoint's jobs rest on (token check, /auth grants, admission, redirect, decoding). */
@RunWith(HostTestRunner.class)
public class EndpointRulesTest {
    private static final ArubaIotNb.Reporter REPORTER = AccessPointStandIn.reporter("00:1A:1E:00:00:51", "ap-rules", "127.0.0.1");

    private static String json(String grant, String extra) {
        return "{\"grant_type\":\"" + grant + "\"" + extra + "}";
    }

    @Test
    public void authGrantTypesAndThePlainHttpRedirect() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost(false)) {
            prefs().edit().putString(string(R.string.settings_iotendpoint_genericpassword_key), CryptoUtils.hashSocketPassword("pw-1"))
                    .putBoolean(string(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), true).commit();
            AccessPointStandIn ap = host.accessPoint();

            AccessPointStandIn.HttpReply credentials = ap.postAuthentication("application/json", json("client_credentials", ",\"client_secret\":\"any\""));
            assertEquals(200, credentials.status);
            String refresh = AccessPointStandIn.jsonField(credentials.body, "refresh_token");
            assertNotNull(refresh);
            assertTrue(CryptoUtils.validateJWTAccessToken(org.robolectric.RuntimeEnvironment.getApplication(), AccessPointStandIn.jsonField(credentials.body, "access_token")));
            assertEquals(401, ap.postAuthentication("application/json", json("client_credentials", ",\"client_secret\":\"nope\"")).status);
            assertEquals(200, ap.postAuthentication("application/x-www-form-urlencoded", "grant_type=client_credentials&client_secret=any").status);
            assertEquals(200, ap.postAuthentication("application/json; charset=utf-8", json("client_credentials", ",\"client_secret\":\"any\"")).status);

            assertEquals(200, ap.postAuthentication("application/json", json("password", ",\"username\":\"iotuser\",\"password\":\"pw-1\"")).status);
            assertEquals(401, ap.postAuthentication("application/json", json("password", ",\"username\":\"iotuser\",\"password\":\"pw-2\"")).status);
            assertEquals(401, ap.postAuthentication("application/json", json("password", ",\"username\":\"other\",\"password\":\"pw-1\"")).status);
            prefs().edit().putString(string(R.string.settings_iotendpoint_genericpassword_key), CryptoUtils.hashSocketPassword("my pw")).commit();
            assertEquals(200, ap.postAuthentication("application/x-www-form-urlencoded", "grant_type=password&username=iotuser&password=my+pw").status);

            assertEquals(200, ap.postAuthentication("application/json", json("refresh_token", ",\"refresh_token\":\"" + refresh + "\"")).status);
            String access = AccessPointStandIn.jsonField(credentials.body, "access_token");
            assertEquals(401, ap.postAuthentication("application/json", json("refresh_token", ",\"refresh_token\":\"" + access + "\"")).status);

            assertEquals(401, ap.postAuthentication("application/json", json("authorization_code", ",\"client_secret\":\"any\"")).status);
            assertEquals(401, ap.postAuthentication("text/plain", json("client_credentials", ",\"client_secret\":\"any\"")).status);

            // Plain HTTP: only the certificate is served (the export needs the storage permission), everything else
            // is redirected to https.
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    net.bradenor.iotutilities.resources.InternalResources.PERMISSIONS_STORAGE.toArray(new String[0]));
            AccessPointStandIn.HttpReply plain = ap.get("/dashboard", false, null, null);
            assertEquals(301, plain.status);
            assertTrue(plain.headers.get("Location").get(0), plain.headers.get("Location").get(0).matches("https://[^/]+:" + host.port + "/dashboard"));
            assertEquals(200, ap.get("/certificate-download", false, null, null).status);
        }
    }

    @Test
    public void frameTokenCheckAndItsBypass() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost(false)) {
            ArubaIoTNorthboundDataProcessor data = IoTEndpointServerService.getNorthboundDataProcessor();
            prefs().edit().putBoolean(string(R.string.settings_iotendpoint_sendresponsemessages_key), true).commit();

            // The generic token and the token /auth gave are accepted.
            AccessPointStandIn ap = host.connectedAccessPoint();
            ap.send(AccessPointStandIn.telemetry("any", REPORTER, Collections.singletonList(beacon("AA:00:00:00:00:01")), null));
            ap.send(AccessPointStandIn.telemetry(ap.getAccessToken(), REPORTER, Collections.singletonList(beacon("AA:00:00:00:00:02")), null));
            // ZigBee frames without a token are let through.
            ap.send(ArubaIotNb.Telemetry.newBuilder().setMeta(ArubaIotTypes.Meta.newBuilder().setVersion(1).setNbTopic(ArubaIotTypes.NbTopic.zbNbData)).setReporter(REPORTER).build());
            ap.send(AccessPointStandIn.telemetry("any", REPORTER, Collections.singletonList(beacon("AA:00:00:00:00:03")), null));
            assertTrue(StartedServices.idleUntil(() -> data.getTelemetryLiveData().getValue().containsKey("AA:00:00:00:00:03"), 10_000));
            assertTrue(data.getTelemetryLiveData().getValue().keySet().containsAll(Arrays.asList("AA:00:00:00:00:01", "AA:00:00:00:00:02")));
            assertFalse(ap.getCloseFuture().isDone());

            // A wrong token: tokenExpire, the socket closed, the client marked for re-authentication, nothing stored.
            ap.send(AccessPointStandIn.telemetry("forged", REPORTER, Collections.singletonList(beacon("AA:00:00:00:00:04")), null));
            ArubaIotSbStatus.ConnectCode code;
            do { // statusOK answers to the accepted frames above may still come first
                code = ap.awaitSouthbound(10, TimeUnit.SECONDS).getStatus().getConnectCode();
            } while (code == ArubaIotSbStatus.ConnectCode.statusOK);
            assertEquals(ArubaIotSbStatus.ConnectCode.tokenExpire, code);
            ap.getCloseFuture().get(10, TimeUnit.SECONDS);
            StartedServices.idle();
            assertFalse(data.getTelemetryLiveData().getValue().containsKey("AA:00:00:00:00:04"));
            assertTrue(EndpointTestHost.hasClient(ArubaIoTClient.ConnectionStatus.ReauthenticateToken));

            // A wrong bearer token at the upgrade is refused too.
            AccessPointStandIn bearer = host.accessPoint();
            bearer.authenticate("ap-bearer", "any");
            try {
                bearer.connect("forged");
                assertTrue(bearer.getCloseFuture().get(10, TimeUnit.SECONDS) != null);
            } catch (java.io.IOException refused) {
                // refused at the handshake
            }

            // With the bypass on, the same frame is accepted and the socket stays open.
            prefs().edit().putBoolean(string(R.string.settings_iotendpoint_tokenvalidationbypass_key), true).commit();
            AccessPointStandIn bypassed = host.connectedAccessPoint();
            bypassed.send(AccessPointStandIn.telemetry("forged", REPORTER, Collections.singletonList(beacon("AA:00:00:00:00:05")), null));
            assertTrue(StartedServices.idleUntil(() -> data.getTelemetryLiveData().getValue().containsKey("AA:00:00:00:00:05"), 10_000));
            assertFalse(bypassed.getCloseFuture().isDone());
        }
    }

    private static ArubaIotNbTelemetry.Reported beacon(String mac) {
        return AccessPointStandIn.iBeacon(mac, -60, UUID.randomUUID(), 1, 2, -59);
    }

    @Test
    public void admissionByBlocklistGreenlistAndSessionLimit() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost(false)) {
            ClientBlocklistDatabaseDao blocklist = IoTEndpointServerService.getClientDataProcessor().getClientBlocklistDatabase().DatabaseInterface();
            ClientBlocklistEntry entry = new ClientBlocklistEntry();
            entry.id = 1;
            entry.clientIP = "127.0.0.1";
            entry.enabled = true;
            blocklist.insertClientEntry(entry);
            assertFalse(EndpointTestHost.authenticates(host.accessPoint()));

            // Greenlist mode: the listed address is let in, an unlisted one (an empty list) is not.
            prefs().edit().putBoolean(string(R.string.settings_iotendpoint_clientblocklist_mode_key), false).commit();
            assertTrue(EndpointTestHost.authenticates(host.accessPoint()));
            entry.enabled = false;
            blocklist.updateClientEntry(entry);
            assertFalse(EndpointTestHost.authenticates(host.accessPoint()));
            blocklist.deleteEntryByIp("127.0.0.1");
            prefs().edit().putBoolean(string(R.string.settings_iotendpoint_clientblocklist_mode_key), true).commit();
            assertTrue(EndpointTestHost.authenticates(host.accessPoint()));

            // Session limit 2: beside two open WebSockets a third connection is refused, and admitted once one closes.
            AccessPointStandIn first = host.connectedAccessPoint();
            AccessPointStandIn second = host.connectedAccessPoint();
            prefs().edit().putInt(string(R.string.settings_iotendpoint_maxconnections_key), 2).commit();
            assertFalse(EndpointTestHost.authenticates(host.accessPoint()));
            second.close();
            assertTrue(StartedServices.idleUntil(() -> EndpointTestHost.authenticates(host.accessPoint()), 10_000));
            first.close();
        }
    }

    @Test
    public void telemetryDecodeOfEachReportType() throws Exception {
        try (EndpointTestHost host = new EndpointTestHost(false)) {
            ArubaIoTNorthboundDataProcessor data = IoTEndpointServerService.getNorthboundDataProcessor();
            AccessPointStandIn ap = host.connectedAccessPoint();
            String token = ap.getAccessToken();
            UUID uuid = UUID.fromString("12345678-9abc-def0-1234-56789abcdef0");
            ap.send(AccessPointStandIn.telemetry(token, REPORTER, Arrays.asList(
                    AccessPointStandIn.iBeacon("BB:00:00:00:00:01", -61, uuid, 7, 9, -59),
                    AccessPointStandIn.eddystoneUid("BB:00:00:00:00:02", -62, AccessPointStandIn.hexBytes("00112233445566778899"), AccessPointStandIn.hexBytes("aabbccddeeff"), -20),
                    AccessPointStandIn.sensor("BB:00:00:00:00:03", -63, "thermo", 21.5f, 3000)), null));
            ap.send(AccessPointStandIn.bleData(token, REPORTER, Collections.singletonList(
                    AccessPointStandIn.bleAdvertisement("BB:00:00:00:00:04", -64, new byte[]{2, 1, 6}))));
            ap.send(AccessPointStandIn.wifiData(token, REPORTER, Arrays.asList(
                    AccessPointStandIn.wifiClient("00:00:00:00:00:05", -65, ArubaIotTypes.deviceClassEnum.wifiAssocSta),
                    AccessPointStandIn.wifiClient("02:00:00:00:00:06", -66, ArubaIotTypes.deviceClassEnum.wifiUnassocSta))));
            ap.send(ArubaIotNb.Telemetry.newBuilder().setMeta(AccessPointStandIn.meta(token, ArubaIotTypes.NbTopic.apHealthUpdate)).setReporter(REPORTER)
                    .setApHealth(ArubaIotNbApHealthUpdate.ApHealthUpdate.newBuilder().setApStatus(ArubaIotNbApHealthUpdate.HealthStatus.degraded)).build());
            ap.send(AccessPointStandIn.connectorBleData(Collections.singletonList(
                    AccessPointStandIn.connectorAdvertisement("BB:00:00:00:00:07", -67, new byte[]{2, 1, 6}))));
            assertTrue(StartedServices.idleUntil(() -> !IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaLiveData().getValue().isEmpty()
                    && data.hasSensor(s -> s.getLastHealthUpdate() != null), 10_000));

            ArubaIotNbTelemetry.Reported iBeacon = data.getTelemetryLiveData().getValue().get("BB:00:00:00:00:01").getLatestInstance().getInstance();
            assertEquals(uuid, NorthboundUtils.parseUUID(iBeacon.getBeacons(0).getIbeacon().getUuid()));
            assertEquals(9, iBeacon.getBeacons(0).getIbeacon().getMinor());
            assertEquals(-61, NorthboundUtils.resolveTransmissionRSSI(iBeacon.getRssi()));
            assertEquals(ByteString.copyFrom(AccessPointStandIn.hexBytes("aabbccddeeff")), data.getTelemetryLiveData().getValue()
                    .get("BB:00:00:00:00:02").getLatestInstance().getInstance().getBeacons(0).getEddystone().getUid().getBid());
            assertEquals(21.5f, data.getTelemetryLiveData().getValue().get("BB:00:00:00:00:03").getLatestInstance().getInstance().getSensors().getTemperatureC(), 0.001f);
            assertEquals(-64, data.getBLEDataLiveData().getValue().get("BB:00:00:00:00:04").getLatestInstance().getInstance().getRssi());
            assertEquals(0, NorthboundUtils.resolveWifiAddressType(data.getWifiDataLiveData().getValue().get("00:00:00:00:00:05").getLatestInstance().getInstance().getMac().toByteArray()));
            assertEquals(1, NorthboundUtils.resolveWifiAddressType(data.getWifiDataLiveData().getValue().get("02:00:00:00:00:06").getLatestInstance().getInstance().getMac().toByteArray()));
            assertEquals(ArubaIotNbApHealthUpdate.HealthStatus.degraded, data.requestSensor(s -> true).getLastHealthUpdate().getApStatus());
            // The IoT connector frame is not mistaken for a Telemetry frame (which would fail the token check).
            assertTrue(IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaLiveData().getValue().keySet().iterator().next().contains("TOPIC_BLE_DATA"));
            assertFalse(ap.getCloseFuture().isDone());
            assertNull(data.getTelemetryLiveData().getValue().get("BB:00:00:00:00:07"));
        }
    }
}
