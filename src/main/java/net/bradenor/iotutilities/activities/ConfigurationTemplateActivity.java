package net.bradenor.iotutilities.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Shows one client configuration template (extras "configtemplates_intentargs_title" = file name,
 * "configtemplates_intentargs_file" = absolute path) with the server's values filled in, editable
 * and shareable.
 */
public class ConfigurationTemplateActivity extends AppCompatActivity {

    public static final String INTENTARGS_TITLE = "configtemplates_intentargs_title";
    public static final String INTENTARGS_FILE = "configtemplates_intentargs_file";

    EditText TemplateContentView;
    FloatingActionButton ShareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_configuration_template);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        String title = getIntent().getStringExtra(INTENTARGS_TITLE);
        String filePath = getIntent().getStringExtra(INTENTARGS_FILE);
        if (filePath == null) {
            finish();
            return;
        }

        getSupportActionBar().setTitle(title != null ? title.replace(".txt", "") : new File(filePath).getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TemplateContentView = findViewById(R.id.activity_configuration_template_content);
        // The edited text survives recreation through the EditText's own saved state.
        if (savedInstanceState == null)
            TemplateContentView.setText(loadTemplateFile(this, new File(filePath)));

        ShareButton = findViewById(R.id.activity_configuration_template_sharefab);
        ShareButton.setOnClickListener(view -> shareConfigurationTemplate(this, title, TemplateContentView.getText().toString()));
    }

    /**
     * Reads the template file and fills in the server's values; an unreadable file gives "".
     */
    public static String loadTemplateFile(Context context, File templateFile) {
        try {
            return fillTemplateContent(context, FileUtils.loadFile(templateFile));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces the placeholders of a template with the current server values (the same set the web
     * dashboard fills in).
     */
    public static String fillTemplateContent(Context context, String rawContent) {
        if (rawContent == null) return "";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return rawContent
                .replace("$USERNAME$", preferences.getString(context.getString(R.string.settings_iotendpoint_genericusername_key), "iotuser"))
                .replace("$ACCESSTOKEN$", preferences.getString(context.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any"))
                .replace("$DASHBOARDURL$", IoTEndpointServer.constructDashboardURL(context))
                .replace("$TELEMETRYURL$", IoTEndpointServer.constructTelemetryURL(context))
                .replace("$AUTHENTICATIONURL$", IoTEndpointServer.constructAuthenticationURL(context))
                .replace("$CERTIFICATEURL$", IoTEndpointServer.constructCertificateURL(context));
    }

    /**
     * Shares the (filled) template as plain text through the system share sheet.
     */
    public static void shareConfigurationTemplate(Context context, String fileName, String content) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, fileName)
                .putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(sendIntent, context.getString(R.string.activity_configuration_template_share_title));
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
