/*
 * Drives the app's main dashboard screen for the local endpoint server, its certificate and the
 * data it has collected. Views are bound in onViewCreated, which also attaches tap and long-press
 * actions and subscribes to the service's and application's LiveData. Each LiveData change calls
 * one of the update methods, and each of those re-reads current state from
 * IoTEndpointServerService or CertificateUtils rather than from the value that was delivered.
 * Banners are posted through a BannerNotificationManager under random tokens, and each token is
 * kept so that the banner can be dismissed later. Certificate import and export run through
 * activity results and permission results that return to this fragment.
 */
package net.bradenor.iotutilities.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.bradenor.iotutilities.BuildConfig;
import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity;
import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.ServerStatisticsActivity;
import net.bradenor.iotutilities.aruba.iotconnector.views.ArubaIoTConnectorDataFragment;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundBLEDataFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundTelemetryFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundWifiDataFragment;
import net.bradenor.iotutilities.aruba.serial.views.ArubaIoTSerialDataFragment;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.aruba.views.IoTSensorsFragment;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.components.UpdateManager;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.license.ChangelogDetailedDialog;
import net.bradenor.iotutilities.dialogs.main.GenerateCertificateDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.resources.IntentActions;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.compound.BannerNotification;
import net.bradenor.iotutilities.views.compound.BannerNotificationManager;
import net.bradenor.iotutilities.views.compound.LabeledCardView;

/**
 * Dashboard fragment hosted by MainActivity; several handlers cast getActivity() to MainActivity,
 * so any other host would fail on those taps. It implements GuideProviderInterface, so the host
 * can start the walkthrough in showGuide.
 */
public class ApplicationDashboardFragment extends MainActivityFragment implements GuideProvider.GuideProviderInterface {
    /**
     * Passed to the certificate file chooser and checked again in onRequestPermissionsResult. When
     * the storage permission prompt returns with this code, the chooser can be reopened.
     */
    private static final int REQUEST_IMPORT_CERTIFICATE = 101;

    /* View references */
    LinearLayout DashboardParentLayout;

    /**
     * The view fields are bound in onViewCreated, and onDestroyView sets many of them to null. The
     * update methods dereference them, so they should only run while the view exists.
     */
    MaterialCardView ServerStatusCardView;

    MaterialCardView CertificateStatusCardView;

    ImageView ServerStatusIcon;

    ImageView CertificateStatusIcon;

    TextView ServerStatusTitle;

    TextView ServerStatusSubtitle;

    TextView CertificateStatusTitle;

    TextView CertificateStatusSubtitle;

    ProgressBar CertificateProgressIndicator;

    MaterialCardView ServerValuesCardView;

    MaterialCardView WebDashboardCardView;

    MaterialCardView ArubaGuideCardView;

    RelativeLayout ServerClientsCard;

    RelativeLayout ServerSensorsCard;

    RelativeLayout ServerTelemetryCard;

    RelativeLayout ServerBLEDataCard;

    RelativeLayout ServerWifiDataCard;

    RelativeLayout ServerZigBeeCard;

    RelativeLayout ServerSerialDataCard;

    LabeledCardView ServerIoTConnectorCard;

    TextView ServerClientsValue;

    TextView ServerSensorsValue;

    TextView ServerTelemetryValue;

    TextView ServerBLEDataValue;

    TextView ServerWifiDataValue;

    TextView ServerZigBeeValue;

    TextView ServerSerialDataValue;

    TextView ServerIoTConnectorDataValue;

    LabeledCardView ServerTrafficCard;

    TextView ServerStatisticsWriteOutput;

    TextView ServerStatisticsReadOutput;

    /**
     * Host for the banners. Despite its name it is the compound BannerNotificationManager from the
     * layout, not the platform notification service. It is cleared and set to null in
     * onDestroyView.
     */
    BannerNotificationManager NotificationManager;

    /**
     * The certificate most recently loaded by updateCertificatePanel, kept for the validity and
     * expiry calls in that method. It is set to null in onDestroy.
     */
    private X509Certificate certificateInstance;
    /**
     * Token of the banner posted for the current prioritized topic. A later null topic uses it to
     * dismiss that banner. It stays null until the first non-null topic arrives.
     */
    private String lastPrioritizedTopicNotificationToken;

    /**
     * Only inflates the layout; all binding and wiring waits for onViewCreated, when the view
     * hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_fragments_dashboard, container, false);
    }

    /**
     * Binds the views, attaches the listeners, then subscribes to LiveData with the view lifecycle
     * owner. That owner ties every subscription here to this view instance, so a recreated view
     * subscribes afresh. Pending banners are posted last, after NotificationManager has been
     * bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /* Bind views */
        this.DashboardParentLayout = (LinearLayout) view.findViewById(R.id.activity_main_fragments_dashboard_mainparent);
        // Every lookup is cast to the type declared in the layout. A wrong id or type shows up
        // here as a ClassCastException or a null field.
        this.ServerStatusCardView = (MaterialCardView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_serverinstance);
        this.CertificateStatusCardView = (MaterialCardView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_certificateinstance);
        this.ServerStatusIcon = (ImageView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_servericon);
        this.ServerStatusTitle = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_servertitle);
        this.ServerStatusSubtitle = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_serversubtitle);
        this.CertificateStatusIcon = (ImageView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_certificateicon);
        this.CertificateStatusTitle = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_certificatetitle);
        this.CertificateStatusSubtitle = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_certificatesubtitle);
        this.CertificateProgressIndicator = (ProgressBar) view.findViewById(R.id.activity_main_fragments_dashboard_maincards_certificateprogressindicator);
        this.ServerValuesCardView = (MaterialCardView) view.findViewById(R.id.activity_main_fragments_dashboard_addresscards_telemetry);
        this.WebDashboardCardView = (MaterialCardView) view.findViewById(R.id.activity_main_fragments_dashboard_addresscards_dashboard);
        this.ArubaGuideCardView = (MaterialCardView) view.findViewById(R.id.activity_main_fragments_dashboard_addresscards_documentation);
        this.ServerClientsValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_clientscard_value);
        this.ServerClientsCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_clientscard);
        this.ServerSensorsValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_sensorscard_value);
        this.ServerSensorsCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_sensorscard);
        this.ServerTelemetryValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_telemetry_value);
        this.ServerTelemetryCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_telemetry);
        this.ServerBLEDataValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_bledata_value);
        this.ServerBLEDataCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_bledata);
        this.ServerWifiDataValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_wireless_value);
        this.ServerWifiDataCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_wireless);
        this.ServerZigBeeValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_zigbee_value);
        this.ServerZigBeeCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_zigbee);
        this.ServerSerialDataValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_serial_value);
        this.ServerSerialDataCard = (RelativeLayout) view.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_serial);
        this.ServerIoTConnectorDataValue = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_iotconnectorcard_value);
        this.ServerIoTConnectorCard = (LabeledCardView) view.findViewById(R.id.activity_main_fragments_dashboard_stats_iotconnectorcard);
        this.ServerTrafficCard = (LabeledCardView) view.findViewById(R.id.activity_main_fragments_dashboard_trafficcard);
        this.ServerStatisticsWriteOutput = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_trafficcard_currentwrite);
        this.ServerStatisticsReadOutput = (TextView) view.findViewById(R.id.activity_main_fragments_dashboard_trafficcard_currentread);
        this.NotificationManager = (BannerNotificationManager) view.findViewById(R.id.activity_main_fragments_dashboard_bannernotificationmanager);

        /* Setup OnClickListeners */
        this.ServerStatusCardView.setOnClickListener(v -> {
            // A tap on the server card toggles the server. If IoTEndpointServer.isReady reports
            // the configuration incomplete, an explanation dialog opens and nothing is started.
            // The return leaves the listener so that the start branch below cannot run.
            if (!IoTEndpointServer.isReady(getContext())) {
                new MaterialAlertDialogBuilder(getActivity())
                        .setTitle(getString(R.string.dialog_servernotready_title))
                        .setIcon(R.drawable.ic_baseline_help_outline_24)
                        .setMessage(getString(R.string.dialog_servernotready_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_ok), null)
                        .create()
                        .show();

                return;
            }

            // Three cases follow. Online and paused resumes the server. Online and running stops
            // the whole service. Offline, or with no service instance, starts the service. So a
            // tap on a paused server resumes it rather than stopping it.
            if (IoTEndpointServerService.instanceAvailable() && IoTEndpointServerService.getInstance().getEndpointManager().isOnline()) {
                if (IoTEndpointServerService.getInstance().getEndpointServer().isPaused()) {
                    IoTEndpointServerService.getInstance().getEndpointManager().resumeServer();
                } else {
                    IoTEndpointServerService.stopService(getContext());
                }
            } else {
                IoTEndpointServerService.startService(getContext());
            }
        });
        // A long press has two meanings. While the service is online it pauses the server,
        // skipping the call if it is already paused, and logs the pause. Otherwise it asks before
        // wiping all stored server data.
        this.ServerStatusCardView.setOnLongClickListener(v -> {
            if (IoTEndpointServerService.instanceAvailableAndOnline()) {
                if (!IoTEndpointServerService.getInstance().getEndpointServer().isPaused())
                    IoTEndpointServerService.getInstance().getEndpointManager().pauseServer();

                // This log line is written on every long press while online, whether or not
                // pauseServer was called just now.
                IoTUtilitiesApplication.getInstance().getLogger().information("Server paused by user", SystemEvent.MessageType.Default);
            } else {
                new MaterialAlertDialogBuilder(getActivity())
                        .setIcon(R.drawable.ic_baseline_warning_24)
                        .setTitle(getString(R.string.dialog_cleardata_title))
                        .setMessage(getString(R.string.dialog_cleardata_message))
                        .setPositiveButton(getString(R.string.dialoginterface_action_yes), (dialog, which) -> IoTEndpointServerService.wipeAll())
                        .setNegativeButton(getString(R.string.dialoginterface_action_no), null)
                        .create()
                        .show();
            }

            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            return true;
        });
        // Opens CertificateInfoActivity with a transition that starts from this card.
        this.CertificateStatusCardView.setOnClickListener(v -> AnimationUtils.startActivityWithViewTransition(getActivity(), CertificateInfoActivity.class, this.CertificateStatusCardView));
        // A long press offers three certificate actions in a bottom sheet: generate a new one,
        // import from a file, or export the stored one. Each action's lambda runs only when that
        // entry is chosen.
        this.CertificateStatusCardView.setOnLongClickListener(v -> {
            // Generation runs in the background through GenerateCertificateDialog. The callback
            // only swaps the status icon for the progress indicator and back, and shows a toast.
            // The panel text is refreshed by the certificate LiveData observer in onViewCreated,
            // not by the callback.
            new ActionBottomSheet(getString(R.string.dialog_managecert_title), null, DataUtils.asArrayList(
                    new ActionBottomSheet.DialogAction(R.drawable.ic_update_black_24dp, getString(R.string.dialog_managecert_action_generate),
                            actionView -> GenerateCertificateDialog.newInstanceBackground(getParentFragmentManager(), getContext(),
                                    new ServerUtils.ProgressCallback() {
                                        @Override
                                        public void onProgressStarted() {
                                            // The progress callbacks may arrive off the main
                                            // thread, so each one posts to the view; the post is
                                            // skipped once the view is gone, and
                                            // tryNoCatch keeps a failure in the posted block from
                                            // propagating.
                                            View rootView = getView();
                                            if (rootView != null) rootView.post(() -> JavaUtils.tryNoCatch(() -> {
                                                CertificateProgressIndicator.setVisibility(View.VISIBLE);
                                                CertificateStatusIcon.setVisibility(View.INVISIBLE);
                                            }));
                                        }

                                        // On failure the indicator is hidden, the status icon
                                        // comes back, and a long toast reports the error. The
                                        // panel keeps whatever certificate state it showed before.
                                        @Override
                                        public void onProgressException(Exception exception) {
                                            View rootView = getView();
                                            if (rootView != null) rootView.post(() -> JavaUtils.tryNoCatch(() -> {
                                                CertificateProgressIndicator.setVisibility(View.GONE);
                                                CertificateStatusIcon.setVisibility(View.VISIBLE);
                                                Toast.makeText(getContext(), getString(R.string.dialog_gencertificate_generation_failed), Toast.LENGTH_LONG).show();
                                            }));
                                        }

                                        // On success the spinner is swapped back for the icon and
                                        // a short toast is shown. The result object is not used
                                        // here.
                                        @Override
                                        public void onProgressFinished(Object result) {
                                            View rootView = getView();
                                            if (rootView != null) rootView.post(() -> JavaUtils.tryNoCatch(() -> {
                                                CertificateProgressIndicator.setVisibility(View.GONE);
                                                CertificateStatusIcon.setVisibility(View.VISIBLE);
                                                Toast.makeText(getContext(), getString(R.string.dialog_gencertificate_generation_complete), Toast.LENGTH_SHORT).show();
                                            }));
                                        }
                                    })
                    ),
                    new ActionBottomSheet.DialogAction(R.drawable.ic_baseline_file_download_24, getString(R.string.dialog_managecert_action_import),
                            actionView -> CertificateUtils.chooseSSLCertificateFile(ApplicationDashboardFragment.this, REQUEST_IMPORT_CERTIFICATE)
                    ),
                    new ActionBottomSheet.DialogAction(R.drawable.ic_baseline_upload_24, getString(R.string.dialog_managecert_action_export),
                            actionView -> CertificateUtils.chooseSSLCertificateOutput(ApplicationDashboardFragment.this)
                    )
            )).show(getParentFragmentManager(), "dialogs_manage_certificate");

            return true;
        });
        // Builds the list of connection values to copy and hands it to CopyDialogBuilder.
        this.ServerValuesCardView.setOnClickListener(v -> {
            // LinkedHashMap keeps insertion order, so the dialog lists username, static token,
            // telemetry URL, dashboard URL and authentication URL in that order.
            Map<String, String> valuesEntryMap = new LinkedHashMap<>();

            // Credentials come from the default shared preferences. An unset username shows as
            // "iotuser" and an unset token as "any", the same defaults passed to getString here.
            valuesEntryMap.put(getString(R.string.fragments_server_dashboard_copyvalues_username),
                    PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getString(R.string.settings_iotendpoint_genericusername_key), "iotuser"));
            valuesEntryMap.put(getString(R.string.fragments_server_dashboard_copyvalues_statictoken),
                    PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any"));
            // Each URL is built only when IoTEndpointServer.isReady is true; otherwise it shows as
            // "-". The URLs depend on configuration, not on whether the server is running, so they
            // appear even while it is stopped.
            valuesEntryMap.put(getString(R.string.fragments_server_dashboard_copyvalues_telemetryurl),
                    IoTEndpointServer.isReady(getContext()) ? IoTEndpointServer.constructTelemetryURL(getContext()) : "-");
            valuesEntryMap.put(getString(R.string.fragments_server_dashboard_copyvalues_dashboardurl),
                    IoTEndpointServer.isReady(getContext()) ? IoTEndpointServer.constructDashboardURL(getContext()) : "-");
            valuesEntryMap.put(getString(R.string.fragments_server_dashboard_copyvalues_authenticationurl),
                    IoTEndpointServer.isReady(getContext()) ? IoTEndpointServer.constructAuthenticationURL(getContext()) : "-");

            // The dialog receives the map as built; its label strings are the keys, so two equal
            // labels would collapse into one row.
            CopyDialogBuilder.newInstance(getContext(), valuesEntryMap).show();
        });
        // Unlike the values card, this card needs a live, online server. Without one it only shows
        // a toast instead of opening the dashboard URL externally.
        this.WebDashboardCardView.setOnClickListener(v -> {
            if (IoTEndpointServerService.instanceAvailable() && IoTEndpointServerService.getInstance().getEndpointManager().isOnline()) {
                IntentActions.openExternalURL(getContext(), IoTEndpointServer.constructDashboardURL(getContext()));
            } else {
                Toast.makeText(getContext(), getString(R.string.dialog_servernotready_offline), Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the bundled guide in DocumentationActivity, passing the resource string through
        // InternalResources.insertBranch, with a transition from this card.
        this.ArubaGuideCardView.setOnClickListener(v -> {
            DocumentationActivity.openDirectAnimation(getActivity(), InternalResources.insertBranch(
                    getContext(), getString(R.string.documentation_aruba_guide)), this.ArubaGuideCardView);
        });
        // The clients and sensors cards open their lists through redirectToDataFragment and have
        // no long-press action. The three northbound cards use redirectToNorthboundDataFragment.
        // The ZigBee, serial and connector cards use redirectToFragment.
        this.ServerClientsCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToDataFragment(IoTClientsFragment.class, null));
        this.ServerSensorsCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToDataFragment(IoTSensorsFragment.class, null));
        this.ServerTelemetryCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToNorthboundDataFragment(NorthboundTelemetryFragment.class, null));
        // Each data card's long press routes through clearSpecificData with its own message and
        // wipe call. The wipe runs only after confirmation, and the result of clearSpecificData
        // consumes the press.
        this.ServerTelemetryCard.setOnLongClickListener(v -> clearSpecificData(getString(R.string.dialogs_dashboard_cleardata_telemetry), () -> IoTEndpointServerService.getNorthboundDataProcessor().wipeTelemetryData()));
        this.ServerBLEDataCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToNorthboundDataFragment(NorthboundBLEDataFragment.class, null));
        this.ServerBLEDataCard.setOnLongClickListener(v -> clearSpecificData(getString(R.string.dialogs_dashboard_cleardata_bledata), () -> IoTEndpointServerService.getNorthboundDataProcessor().wipeBLEData()));
        this.ServerWifiDataCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToNorthboundDataFragment(NorthboundWifiDataFragment.class, null));
        this.ServerWifiDataCard.setOnLongClickListener(v -> clearSpecificData(getString(R.string.dialogs_dashboard_cleardata_wifidata), () -> IoTEndpointServerService.getNorthboundDataProcessor().wipeWiFiData()));
        // ZigBee and serial data open their screens by class, with no extra arguments, and clear
        // through their own processors' wipeData.
        this.ServerZigBeeCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToFragment(ArubaIoTZigBeeFragment.class));
        this.ServerZigBeeCard.setOnLongClickListener(v -> clearSpecificData(getString(R.string.dialogs_dashboard_cleardata_zigbee), () -> IoTEndpointServerService.getZigBeeDataProcessor().wipeData()));
        this.ServerSerialDataCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToFragment(ArubaIoTSerialDataFragment.class));
        this.ServerSerialDataCard.setOnLongClickListener(v -> clearSpecificData(getString(R.string.dialogs_dashboard_cleardata_serialdata), () -> IoTEndpointServerService.getSerialDataProcessor().wipeData()));
        this.ServerIoTConnectorCard.setOnClickListener(v -> ((MainActivity) getActivity()).redirectToFragment(ArubaIoTConnectorDataFragment.class));
        this.ServerIoTConnectorCard.setOnLongClickListener(v -> clearSpecificData(getString(R.string.dialogs_dashboard_cleardata_iotconnector), () -> IoTEndpointServerService.getIoTConnectorDataProcessor().wipeData()));
        // Opens ServerStatisticsActivity with a transition from the traffic card.
        this.ServerTrafficCard.setOnClickListener(v -> AnimationUtils.startActivityWithViewTransition(getActivity(), ServerStatisticsActivity.class, this.ServerTrafficCard));

        /* Setup LiveData callbacks */
        IoTEndpointServerService.getStatusLiveData().observe(getViewLifecycleOwner(), state -> updateServerPanel());
        // All eight data observers call updateStatisticsPanels, so a change in any one collection
        // refreshes every counter. The map each one delivers is ignored; counts are read from the
        // processors instead.
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().observe(getViewLifecycleOwner(), clientMap -> updateStatisticsPanels());
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().observe(getViewLifecycleOwner(), sensorMap -> updateStatisticsPanels());
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().observe(getViewLifecycleOwner(), telemetryMap -> updateStatisticsPanels());
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().observe(getViewLifecycleOwner(), bleDataMap -> updateStatisticsPanels());
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().observe(getViewLifecycleOwner(), wifiDataMap -> updateStatisticsPanels());
        IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaLiveData().observe(getViewLifecycleOwner(), iotConnectorDataMap -> updateStatisticsPanels());
        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().observe(getViewLifecycleOwner(), zigBeeDataMap -> updateStatisticsPanels());
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().observe(getViewLifecycleOwner(), serialDataMap -> updateStatisticsPanels());
        // The write and read statistics both call updateTrafficPanel, which refreshes both labels
        // whichever of them changed.
        IoTEndpointServerService.getStatisticsManager().getGlobalWriteLiveData().observe(getViewLifecycleOwner(), trafficPair -> updateTrafficPanel());
        IoTEndpointServerService.getStatisticsManager().getGlobalReadLiveData().observe(getViewLifecycleOwner(), trafficPair -> updateTrafficPanel());
        // A non-null prioritized topic posts a warning banner. A null topic dismisses the banner
        // posted last.
        IoTEndpointServerService.getPrioritizedTopicLiveData().observe(getViewLifecycleOwner(), prioritizedTopic -> {
            if (prioritizedTopic != null) {
                // The token is 16 characters drawn from digits and letters. Each non-null value
                // replaces the stored token, so the null branch can only dismiss the most recently
                // posted banner.
                lastPrioritizedTopicNotificationToken = CryptoUtils.generateRandomString(
                        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 16);

                // The message text takes the topic's enum name from the LiveData's current value,
                // read at the time the banner is built.
                NotificationManager.notify(lastPrioritizedTopicNotificationToken, new BannerNotification.Builder(getContext())
                        .setTint(ContextCompat.getColor(getContext(), R.color.colorNeutral))
                        .setIconDrawable(R.drawable.ic_baseline_warning_24)
                        .setTitle(getString(R.string.dialog_resourceprioritization_title))
                        .setMessage(getString(R.string.dialog_resourceprioritization_message,
                                IoTEndpointServerService.getPrioritizedTopicLiveData().getValue().name()))
                        .build());
            } else {
                // Guards the case where the first value seen is null and no banner has been posted
                // yet.
                if (lastPrioritizedTopicNotificationToken != null) {
                    NotificationManager.dismiss(lastPrioritizedTopicNotificationToken);
                }
            }
        });
        // A connectivity change refreshes the server panel, whose running subtitle includes the
        // local address.
        IoTUtilitiesApplication.getInstance().getConnectivityLiveData().observe(getViewLifecycleOwner(), networkState -> updateServerPanel());
        // A certificate change refreshes both panels. The server panel is included because it
        // depends on IoTEndpointServer.isReady as well as on the online state.
        IoTUtilitiesApplication.getInstance().getCertificateLiveData().observe(getViewLifecycleOwner(), certificate -> {
            updateServerPanel();
            updateCertificatePanel();
        });

        /* Show pending banner notifications */
        updateNotifications();
    }

    /**
     * Drops the loaded certificate when the fragment itself is destroyed, which happens after its
     * view has gone.
     */
    @Override
    public void onDestroy() {
        // updateCertificatePanel loads it again on the next certificate update.
        certificateInstance = null;

        super.onDestroy();
    }

    /**
     * Removes the LiveData subscriptions, clears the banners, then releases the view references
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        // These removals run before super.onDestroyView, while getViewLifecycleOwner still returns
        // this view's owner.
        IoTEndpointServerService.getStatusLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getIoTConnectorDataProcessor().getMetaLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getSerialDataProcessor().getMessageLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getStatisticsManager().getGlobalWriteLiveData().removeObservers(getViewLifecycleOwner());
        IoTEndpointServerService.getStatisticsManager().getGlobalReadLiveData().removeObservers(getViewLifecycleOwner());
        IoTUtilitiesApplication.getInstance().getCertificateLiveData().removeObservers(getViewLifecycleOwner());

        // Clears the banners while NotificationManager is still bound; the field is set to null
        // further down.
        NotificationManager.clear();

        // Release of the view fields follows this call, so nothing after it should touch the
        // views.
        super.onDestroyView();

        // Unbind views
        this.ServerStatusCardView = null;
        // Releasing the fields lets the old view hierarchy be collected while the fragment
        // instance stays alive, for example on the back stack.
        this.CertificateStatusCardView = null;
        this.ServerStatusIcon = null;
        this.CertificateStatusIcon = null;
        this.ServerStatusTitle = null;
        this.ServerStatusSubtitle = null;
        this.CertificateStatusTitle = null;
        this.CertificateStatusSubtitle = null;
        this.ServerValuesCardView = null;
        this.WebDashboardCardView = null;
        this.ArubaGuideCardView = null;
        this.ServerClientsCard = null;
        this.ServerSensorsCard = null;
        this.ServerTelemetryCard = null;
        this.ServerBLEDataCard = null;
        this.ServerWifiDataCard = null;
        this.ServerClientsValue = null;
        this.ServerSensorsValue = null;
        this.ServerTelemetryValue = null;
        this.ServerBLEDataValue = null;
        this.ServerWifiDataValue = null;
        this.NotificationManager = null;
    }

    /**
     * Sets the server card's icon, tint, title and subtitle from the service state, in one of four
     * appearances.
     */
    private void updateServerPanel() {
        // Online and paused shows the pause icon in the neutral tint. Online and running shows the
        // power icon in the positive tint. Both show the running subtitle followed by the local
        // address.
        if (IoTEndpointServerService.instanceAvailable() && IoTEndpointServerService.getInstance().getEndpointManager().isOnline()) {
            if (IoTEndpointServerService.getInstance().getEndpointServer().isPaused()) {
                this.ServerStatusIcon.setImageResource(R.drawable.ic_pause_black_24dp);
                this.ServerStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeutral));
                this.ServerStatusTitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_paused));
            } else {
                this.ServerStatusIcon.setImageResource(R.drawable.ic_baseline_power_settings_new_24);
                this.ServerStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPositive));
                this.ServerStatusTitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_running));
            }
            // The subtitle is a plain concatenation, the running prefix string immediately
            // followed by the address from constructLocalAddress, with no separator added here.
            this.ServerStatusSubtitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_running_sub) + IoTEndpointServer.constructLocalAddress(getContext()));
        } else {
            // Set different depending on if its configured
            if (IoTEndpointServer.isReady(getContext())) {
                // Offline but configured shows the power icon in the critical tint with the ready
                // texts. Offline and not configured shows the expired-certificate icon with the
                // not-ready texts.
                this.ServerStatusIcon.setImageResource(R.drawable.ic_baseline_power_settings_new_24);
                this.ServerStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
                this.ServerStatusTitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_ready));
                this.ServerStatusSubtitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_ready_sub));
            } else {
                this.ServerStatusIcon.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                this.ServerStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
                this.ServerStatusTitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_notready));
                this.ServerStatusSubtitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_notready_sub));
            }
        }
    }

    /**
     * Loads the stored certificate under its alias, classifies its validity, and sets the
     * certificate card to match.
     */
    private void updateCertificatePanel() {
        // Attempt to fetch the certificate info
        this.certificateInstance = CertificateUtils.loadSSLCertificate("iotutilities_wsscertificate_instance");

        // The certificate just loaded, possibly null, is passed to getCertificateValidity; a null
        // certificate is expected to map to the Null status handled last below.
        CertificateInfoActivity.CertificateValidityStatus certificateStatus = CertificateUtils.getCertificateValidity(this.certificateInstance);

        // Valid, ExpiringMonth and ExpiringCritical share the valid title and a days-remaining
        // subtitle, and differ only in icon and tint: positive, neutral, then negative. A status
        // matching none of the six branches leaves the panel unchanged.
        if (certificateStatus.equals(CertificateInfoActivity.CertificateValidityStatus.Valid)) {
            CertificateStatusIcon.setImageResource(R.drawable.ic_certificate_status_valid_24dp);
            CertificateStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPositive));
            CertificateStatusTitle.setText(getString(R.string.fragments_server_dashboard_certificate_valid));
            // The expiry time in days is prefixed to the remaining text. For a certificate with 42
            // days left the subtitle reads 42 followed directly by that string.
            CertificateStatusSubtitle.setText(CertificateUtils.getCertificateExpirationTime(this.certificateInstance, TimeUnit.DAYS) + getString(R.string.fragments_server_dashboard_certificate_remaining));
        } else if (certificateStatus.equals(CertificateInfoActivity.CertificateValidityStatus.ExpiringMonth)) {
            CertificateStatusIcon.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
            CertificateStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeutral));
            CertificateStatusTitle.setText(getString(R.string.fragments_server_dashboard_certificate_valid));
            CertificateStatusSubtitle.setText(CertificateUtils.getCertificateExpirationTime(this.certificateInstance, TimeUnit.DAYS) + getString(R.string.fragments_server_dashboard_certificate_remaining));
        } else if (certificateStatus.equals(CertificateInfoActivity.CertificateValidityStatus.ExpiringCritical)) {
            CertificateStatusIcon.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
            CertificateStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNegative));
            CertificateStatusTitle.setText(getString(R.string.fragments_server_dashboard_certificate_valid));
            CertificateStatusSubtitle.setText(CertificateUtils.getCertificateExpirationTime(this.certificateInstance, TimeUnit.DAYS) + getString(R.string.fragments_server_dashboard_certificate_remaining));
        } else if (certificateStatus.equals(CertificateInfoActivity.CertificateValidityStatus.Expired)) {
            CertificateStatusIcon.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
            CertificateStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
            CertificateStatusTitle.setText(getString(R.string.fragments_server_dashboard_certificate_expired));
            // An expired certificate shows no remaining days; its subtitle reuses the
            // no-certificate string.
            CertificateStatusSubtitle.setText(getString(R.string.fragments_server_dashboard_certificate_null));
        } else if (certificateStatus.equals(CertificateInfoActivity.CertificateValidityStatus.NotYetValid)) {
            CertificateStatusIcon.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
            CertificateStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCritical));
            CertificateStatusTitle.setText(getString(R.string.fragments_server_dashboard_certificate_notyet));
            CertificateStatusSubtitle.setText(getString(R.string.fragments_server_dashboard_certificate_notyet_sub));
        } else if (certificateStatus.equals(CertificateInfoActivity.CertificateValidityStatus.Null)) {
            // With no certificate the card is greyed out in the disabled tint, and the subtitle
            // reuses the server's not-ready explanation.
            CertificateStatusIcon.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
            CertificateStatusIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorDisabled));
            CertificateStatusTitle.setText(getString(R.string.fragments_server_dashboard_certificate_null));
            CertificateStatusSubtitle.setText(getString(R.string.fragments_server_dashboard_serverstatus_notready_sub));
        }
    }

    /**
     * Writes all eight counters from the processors' current totals as decimal strings. It is
     * called from any of the data observers, so it always refreshes every counter at once.
     */
    private void updateStatisticsPanels() {
        this.ServerClientsValue.setText(String.valueOf(IoTEndpointServerService.getClientDataProcessor().getTotalSessions()));
        this.ServerSensorsValue.setText(String.valueOf(IoTEndpointServerService.getNorthboundDataProcessor().getSensorAmount()));
        this.ServerBLEDataValue.setText(String.valueOf(IoTEndpointServerService.getNorthboundDataProcessor().getBLEDataAmount()));
        this.ServerTelemetryValue.setText(String.valueOf(IoTEndpointServerService.getNorthboundDataProcessor().getTelemetryAmount()));
        this.ServerWifiDataValue.setText(String.valueOf(IoTEndpointServerService.getNorthboundDataProcessor().getWifiDataAmount()));
        this.ServerIoTConnectorDataValue.setText(String.valueOf(IoTEndpointServerService.getIoTConnectorDataProcessor().getTotalAmount()));
        this.ServerZigBeeValue.setText(String.valueOf(IoTEndpointServerService.getZigBeeDataProcessor().getMessageAmount()));
        this.ServerSerialDataValue.setText(String.valueOf(IoTEndpointServerService.getSerialDataProcessor().getMessageAmount()));
    }

    /**
     * Shows the global write and read totals, already formatted by the statistics manager for the
     * current context.
     */
    private void updateTrafficPanel() {
        this.ServerStatisticsWriteOutput.setText(IoTEndpointServerService.getStatisticsManager().getFormattedGlobalWrite(getContext()));
        this.ServerStatisticsReadOutput.setText(IoTEndpointServerService.getStatisticsManager().getFormattedGlobalRead(getContext()));
    }

    /**
     * Posts banners that depend on the app version. It runs once per view creation, from the end
     * of onViewCreated. Each banner gets its own random token, which its action buttons capture so
     * that they dismiss only that banner.
     */
    private void updateNotifications() {
        // Check update version
        if (IoTUtilitiesApplication.getInstance().getUpdateManager().wasAppRecentlyUpdated(getContext())
                && PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.settings_advanced_updates_recentupdatenotification_key), true)) {

            // The token is a local variable captured by both action lambdas below, so it must be
            // fixed before the banner is built.
            String recentUpdateToken = CryptoUtils.generateRandomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 16);

            NotificationManager.notify(recentUpdateToken, new BannerNotification.Builder(getContext())
                    .setIconDrawable(R.drawable.ic_info_outline_black_24dp)
                    .setTitle(getString(R.string.dialog_recentupdate_title))
                    .setMessage(getString(R.string.dialog_recentupdate_message, ResourceUtils.getVersionName()))
                    .addAction(new BannerNotification.BannerNotificationAction(getString(R.string.dialog_recentupdate_action_changelog),
                            BannerNotification.BannerNotificationAction.BannerNotificationActionStyle.FilledButton, v -> {
                        // Opening the changelog also dismisses the banner and calls
                        // updateInternalVersionKey, the same two steps as the dismiss action.
                        ChangelogDetailedDialog.newInstance(getParentFragmentManager(), getString(R.string.dialog_recentupdate_action_changelog), true);
                        NotificationManager.dismiss(recentUpdateToken);
                        IoTUtilitiesApplication.getInstance().getUpdateManager().updateInternalVersionKey(getContext());
                    }))
                    .addAction(new BannerNotification.BannerNotificationAction(getString(R.string.dialoginterface_action_dismiss),
                            BannerNotification.BannerNotificationAction.BannerNotificationActionStyle.OutlinedButton, v -> {
                        // Dismissing without the changelog still records the version through
                        // updateInternalVersionKey, like the changelog action.
                        NotificationManager.dismiss(recentUpdateToken);
                        IoTUtilitiesApplication.getInstance().getUpdateManager().updateInternalVersionKey(getContext());
                    }))
                    .build());
        }

        // Check 1.2.0 warning message (260020300 is the current build's version key)
        final int MINIMUM_VERSION_KEY = UpdateManager.buildInternalVersionKey(1, 2, 0);
        // The warning shows when the stored internal version key is below the one built for 1, 2,
        // 0 and the running build's VERSION_CODE is at or above it. A stored key at or above that
        // value, or an older build, skips it.
        if (IoTUtilitiesApplication.getInstance().getUpdateManager().getInternalVersionKey(getContext()) < MINIMUM_VERSION_KEY
                && BuildConfig.VERSION_CODE >= MINIMUM_VERSION_KEY) {
            // Only the OK action dismisses this banner; unlike the update banner it does not call
            // updateInternalVersionKey.
            String warningMessageToken = CryptoUtils.generateRandomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 16);

            NotificationManager.notify(warningMessageToken, new BannerNotification.Builder(getContext())
                    .setIconDrawable(R.drawable.ic_baseline_warning_24)
                    .setTitle(getString(R.string.dialog_recentupdate_version1_2_0_title))
                    .setMessage(getString(R.string.dialog_recentupdate_version1_2_0_message))
                    .addAction(new BannerNotification.BannerNotificationAction(getString(R.string.dialoginterface_action_ok),
                            BannerNotification.BannerNotificationAction.BannerNotificationActionStyle.FilledButton, v -> NotificationManager.dismiss(warningMessageToken)))
                    .build());
        }
    }

    /** Dialogs **/

    private boolean clearSpecificData(String message, Runnable deleteRunnable) {
        // Shows a confirmation dialog with the caller's message. The wipe runnable runs only from
        // the delete button; cancel or dismissal does nothing.
        new MaterialAlertDialogBuilder(getActivity())
                .setIcon(R.drawable.ic_baseline_warning_24)
                .setTitle(getString(R.string.dialogs_dashboard_cleardata_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialoginterface_action_delete), (dialog, which) -> deleteRunnable.run())
                .setNegativeButton(getString(R.string.dialoginterface_action_cancel), null)
                .create()
                .show();

        // Always returns true, so long-press listeners can return this call directly to consume
        // the press.
        return true;
    }

    /** Activity result handling **/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Import needs the import request code, RESULT_OK and a non-null intent. The returned data
        // is handed to CertificateUtils together with the hosting MainActivity and this fragment.
        if (requestCode == InternalResources.INTENTS_IMPORT_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            // Application certificate import
            if (data != null)
                CertificateUtils.processSSLCertificateFile(requireMainActivity(), this, data, true);
        }

        // Export certificate to specified file
        if (requestCode == InternalResources.INTENTS_EXPORT_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            // Export writes the certificate stored under the same alias that
            // updateCertificatePanel loads to the URI returned by the picker. A cancelled picker
            // gives no RESULT_OK and nothing is written.
            if (data != null)
                CertificateUtils.exportSSLCertificate(getContext(), getView(), "iotutilities_wsscertificate_instance", data.getData());
        }
    }

    /** Permission handling **/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the import request is handled. Any other request code falls through after the
        // superclass call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission state is checked directly instead of reading grantResults. If the storage
        // permissions are now held, the chooser reopens; otherwise nothing happens.
        if (requestCode == REQUEST_IMPORT_CERTIFICATE) {
            if (PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_STORAGE))
                CertificateUtils.chooseSSLCertificateFile(ApplicationDashboardFragment.this, REQUEST_IMPORT_CERTIFICATE);
        }
    }

    /**
     * Returns the navigation drawer id this fragment reports through MainActivityFragment.
     */
    @Override
    public int getDrawerID() {
        return R.id.activity_main_drawer_server_dashboard;
    }

    /** Guide handling **/

    @Override
    public void showGuide(final GuideViewChain.ChainListener finishedListener) {
        // Clears the first-start flag. It counts as set when missing, and is written to false only
        // while it still reads true.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.app_isafterfirststart), true)) {
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean(getString(R.string.app_isafterfirststart), false).apply();
        }

        // Builds a 13-step walkthrough: the main toolbar, then the cards in a fixed order ending
        // with the connector card. The ZigBee and serial cards are not part of it. The view fields
        // must be bound, so this should run only while the view exists.
        GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(new GuideViewHolder[]{
                GuideProvider.createGuideViewChainHolder(requireMainActivity().findViewById(R.id.main_toolbar),
                        getString(R.string.guide_activity_main_dashboard_welcome_title), getString(R.string.guide_activity_main_dashboard_welcome_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerStatusCardView,
                        getString(R.string.guide_activity_main_dashboard_serverpanel_title), getString(R.string.guide_activity_main_dashboard_serverpanel_description)),
                GuideProvider.createGuideViewChainHolder(this.CertificateStatusCardView,
                        getString(R.string.guide_activity_main_dashboard_certificatepanel_title), getString(R.string.guide_activity_main_dashboard_certificatepanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerValuesCardView,
                        getString(R.string.guide_activity_main_dashboard_valuespanel_title), getString(R.string.guide_activity_main_dashboard_valuespanel_description)),
                GuideProvider.createGuideViewChainHolder(this.WebDashboardCardView, getString(R.string.guide_activity_main_dashboard_webdashboardpanel_title),
                        getString(R.string.guide_activity_main_dashboard_webdashboardpanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ArubaGuideCardView, getString(R.string.guide_activity_main_dashboard_arubaguidepanel_title),
                        getString(R.string.guide_activity_main_dashboard_arubaguidepanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerClientsCard, getString(R.string.guide_activity_main_dashboard_clientsstatspanel_title),
                        getString(R.string.guide_activity_main_dashboard_clientsstatspanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerSensorsCard, getString(R.string.guide_activity_main_dashboard_sensorsstatspanel_title),
                        getString(R.string.guide_activity_main_dashboard_sensorsstatspanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerTrafficCard, getString(R.string.guide_activity_main_dashboard_trafficpanel_title),
                        getString(R.string.guide_activity_main_dashboard_trafficpanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerTelemetryCard, getString(R.string.guide_activity_main_dashboard_telemetrystatspanel_title),
                        getString(R.string.guide_activity_main_dashboard_telemetrystatspanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerBLEDataCard, getString(R.string.guide_activity_main_dashboard_bledatastatspanel_title),
                        getString(R.string.guide_activity_main_dashboard_bledatastatspanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerWifiDataCard, getString(R.string.guide_activity_main_dashboard_wifidatastatspanel_title),
                        getString(R.string.guide_activity_main_dashboard_wifidatastatspanel_description)),
                GuideProvider.createGuideViewChainHolder(this.ServerIoTConnectorCard, getString(R.string.guide_activity_main_dashboard_iotconnectorstatspanel_title),
                        getString(R.string.guide_activity_main_dashboard_iotconnectorstatspanel_description))
        }), false).withChainListener(new GuideViewChain.ChainCombinedListener(() -> {
            // The caller's listener is optional; a null one is skipped when the chain finishes.
            if (finishedListener != null)
                finishedListener.onFinish();
        })).invoke();
    }

    /**
     * Returns the toolbar menu resource this fragment reports to its host.
     */
    @Override
    public int getMenuID() {
        return R.menu.activity_main_universal_toolbar;
    }
}
