package net.bradenor.iotutilities.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.resources.InternalResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The application log tab lists the collected events, exports them to the logs folder and clears them. */
@RunWith(HostTestRunner.class)
public class ApplicationLogJobsTest {

    @Test
    public void logTabListsExportsAndClears() throws Exception {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        MainActivity activity = main.get();
        IoTUtilitiesApplication.getInstance().getLogger().warning("Log job marker", SystemEvent.MessageType.Default);
        ApplicationLogFragment log = AppDriver.openDrawer(main, R.id.activity_main_drawer_applicationlog);
        RecyclerView list = log.requireView().findViewById(R.id.fragments_main_applog_recyclerview);
        boolean listed = AppDriver.idleUntil(() -> AppDriver.visibleTexts(activity).stream().anyMatch(text -> text.contains("Log job marker")), 10_000);
        assertTrue("marker not in " + AppDriver.visibleTexts(activity), listed);

        // Export: a file under the app's logs folder holding the events, offered to share.
        shadowOf(activity.getApplication()).grantPermissions(InternalResources.PERMISSIONS_STORAGE.toArray(new String[0]));
        File logs = new File(InternalResources.APPLICATIONLOG_DEFAULTOUTPUT(activity));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.fragments_main_applog_exportitem));
        boolean exportedOnce = AppDriver.idleUntil(() -> logs.listFiles().length == 1, 10_000);
        assertTrue("exported: " + java.util.Arrays.toString(logs.list()), exportedOnce);
        File exported = logs.listFiles()[0];
        assertTrue(exported.getName().startsWith("IoTUtilities_Log_"));
        assertTrue(new String(Files.readAllBytes(exported.toPath())).contains("Log job marker"));
        Intent share = AppDriver.nextStartedActivity(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // Clear, confirmed in its dialog: the list is empty.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.fragments_main_applog_clearitem));
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), "yes");
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 0, 10_000));
        assertEquals(View.VISIBLE, log.requireView().findViewById(R.id.fragments_main_applog_noentriesobject).getVisibility());
        AppDriver.close(main);
    }
}
