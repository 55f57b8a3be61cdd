package net.bradenor.iotutilities.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ConfigurationTemplateActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.WebStandIn;
import net.bradenor.iotutilities.resources.InternalResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Configuration templates (restore, list, open filled, share, swipe delete, update); placeholder rule. */
@RunWith(HostTestRunner.class)
public class ConfigurationTemplatesJobsTest {
    private static final String UPDATED = "AOS_8.10_IoT-Utilities-App";
    private WebStandIn web;

    @Before
    public void startWeb() throws Exception {
        web = WebStandIn.start();
    }

    @After
    public void stopWeb() {
        if (web != null) web.close();
    }

    @Test
    public void restoreListOpenFilledShareSwipeDeleteAndUpdate() throws Exception {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(InternalResources.PERMISSIONS_STORAGE.toArray(new String[0]));
        ClientConfigurationFragment tab = AppDriver.openDrawer(main, R.id.activity_main_drawer_clientconfiguration);
        assertTrue(AppDriver.idleUntil(() -> tab.getCurrentPage() != null, 5_000));
        ClientConfigurationTemplatesFragment templates = (ClientConfigurationTemplatesFragment) tab.getCurrentPage();
        // The setup wizard downloaded the templates host's two templates (and the company identifiers).
        assertEquals(2, templates.templateBuffer.size());
        assertTrue(new String(Files.readAllBytes(new File(InternalResources.WEBPAGES_BLUETOOTH_COMPANYIDENTIFIERS_DEFAULTOUTPUT(app)).toPath()))
                .contains("\"3244\",\"0x0CAC\",\"Stand-in Sensors Ltd.\"\n"));
        assertTrue(shown(main.get(), UPDATED));

        shadowOf(main.get()).clickMenuItem(R.id.fragments_main_clientconfig_restoredefaultsitem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(6, templates.templateBuffer.size());
        assertTrue(AppDriver.idleUntil(() -> shown(main.get(), "AOS_8.7_IoT-Utilities-App"), 5_000));

        AppDriver.tapText(main.get(), "AOS_8.7_IoT-Utilities-App");
        Intent intent = AppDriver.nextStartedActivity(main.get());
        assertEquals(ConfigurationTemplateActivity.class.getName(), intent.getComponent().getClassName());
        ConfigurationTemplateActivity opened = Robolectric.buildActivity(ConfigurationTemplateActivity.class, intent).setup().get();
        AppDriver.idle();
        String content = ((EditText) opened.findViewById(R.id.activity_configuration_template_content)).getText().toString();
        assertTrue(content, content.contains(" endpointURL " + IoTEndpointServer.constructTelemetryURL(app)));
        assertTrue(content, content.contains(" endpointToken " + PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.settings_iotendpoint_genericaccesstoken_key), null)));
        assertFalse(content, content.contains("$"));
        AppDriver.click(opened.findViewById(R.id.activity_configuration_template_sharefab), "share");
        Intent chooser = AppDriver.nextStartedActivity(opened);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(content, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        File updated = new File(InternalResources.TEMPLATES_DEFAULTPATH(app), UPDATED + ".txt");
        swipe(templates, templates.templateBuffer.indexOf(updated.getAbsolutePath()));
        assertFalse(updated.exists());
        assertEquals(5, templates.templateBuffer.size());

        // Offline the update fails and the list stays; with the templates host it comes back.
        web.close();
        web = null;
        AppDriver.click(templates.requireView().findViewById(R.id.fragments_main_clientconfig_templates_addfab), "update");
        AppDriver.idle();
        assertEquals(5, templates.templateBuffer.size());
        web = WebStandIn.start();
        AppDriver.click(templates.requireView().findViewById(R.id.fragments_main_clientconfig_templates_addfab), "update");
        assertTrue(AppDriver.idleUntil(() -> templates.templateBuffer.size() == 6 && shown(main.get(), UPDATED), 10_000));
        assertTrue(web.requests().contains("api.github.com/repos/example-owner/example-repo/contents/ConfigTemplates"));
    }

    @Test
    public void placeholdersAreFilledFromTheSettings() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.settings_iotendpoint_genericusername_key), "alice")
                .putString(context.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "token-1").commit();
        assertEquals("alice/token-1 alice " + IoTEndpointServer.constructTelemetryURL(context) + " "
                        + IoTEndpointServer.constructAuthenticationURL(context) + " " + IoTEndpointServer.constructCertificateURL(context)
                        + " " + IoTEndpointServer.constructDashboardURL(context) + " $OTHER$",
                ConfigurationTemplateActivity.fillTemplateContent(context,
                        "$USERNAME$/$ACCESSTOKEN$ $USERNAME$ $TELEMETRYURL$ $AUTHENTICATIONURL$ $CERTIFICATEURL$ $DASHBOARDURL$ $OTHER$"));
    }

    /** Swipes the row away, as ItemTouchHelper reports a finished swipe. */
    private static void swipe(ClientConfigurationTemplatesFragment templates, int position) throws Exception {
        RecyclerView list = templates.getTemplateRecyclerView();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(templates.templateRecyclerViewTouchHelper)).onSwiped(row, ItemTouchHelper.LEFT);
        AppDriver.idle();
    }

    private static boolean shown(Activity activity, String text) {
        return AppDriver.visibleTexts(activity).contains(text);
    }}
