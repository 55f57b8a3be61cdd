/*
 * Full-screen dialog that shows a configuration template generated from one ZigBee ZSD type and
 * lets the user copy it or share it as a text file. Each change to the dropdown text runs
 * loadTemplate, which maps the chosen entry to an index and fills the output view from the type
 * instance. View setup sets the dropdown text, so the type instance must already be assigned, by
 * newInstance or by restoreInstanceState, before onViewCreated runs. Saved state keeps only the
 * type's database id and the dropdown text, and the type is reloaded from the ZSD database on
 * restore.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class ZigBeeTypeTemplateDialog extends GenericDialogFragment {
    public static final String TAG = "dialogs_zigbee_type_template";

    /**
     * Shows the dialog under TAG. The type is set directly on the fragment, not through arguments,
     * so after recreation it returns only through the saved id in restoreInstanceState.
     */
    public static void newInstance (FragmentManager fragmentManager, String title, ArubaIoTZSDType typeInstance) {
        ZigBeeTypeTemplateDialog fragment = new ZigBeeTypeTemplateDialog();
        fragment.setDialogTitle(title);
        fragment.setFullScreen(true);
        fragment.typeInstance = typeInstance;

        fragment.show(fragmentManager, TAG);
    }

    TextInputLayout typeSpinnerParent;
    AutoCompleteTextView typeSpinner;
    TextView templateOutput;
    FloatingActionButton shareButton;
    FloatingActionButton copyButton;

    /**
     * Read by loadTemplate, by shareTemplate for the file name and by saveInstanceState for its
     * id, so it must be non-null once the view exists.
     */
    public ArubaIoTZSDType typeInstance;

    @Override
    protected boolean instanceRestorable() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_zigbee_type_template;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        typeSpinnerParent = view.findViewById(R.id.dialogs_zigbee_type_template_typedropdown);
        typeSpinner = (AutoCompleteTextView) typeSpinnerParent.getEditText();
        typeSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.zigbee_zsd_type_template_types)));
        // The watcher is registered before the initial setText below, so that first assignment
        // already runs loadTemplate and fills the output.
        typeSpinner.addTextChangedListener(new SimpleTextWatcher(this::loadTemplate));

        templateOutput = view.findViewById(R.id.dialogs_zigbee_type_template_templateoutput);
        templateOutput.setTextIsSelectable(true);

        // Passing false keeps AutoCompleteTextView from filtering and opening its dropdown. The
        // first entry, index 0, selects the AOS template by default.
        typeSpinner.setText(getResources().getStringArray(R.array.zigbee_zsd_type_template_types)[0], false);

        // Set button listeners
        shareButton = view.findViewById(R.id.dialogs_zigbee_type_template_sharebutton);
        shareButton.setOnClickListener(v -> shareTemplate(getActivity()));

        copyButton = view.findViewById(R.id.dialogs_zigbee_type_template_copybutton);
        copyButton.setOnClickListener(v -> CopyDialogBuilder.copyToClipboard(getContext(), templateOutput.getText().toString()));

        // A saved selection replaces the default, and the text change reloads the matching
        // template. If the key is missing, the first entry is used again.
        if (savedInstanceState != null) {
            typeSpinner.setText(savedInstanceState.getString(STATE_TYPESPINNER, getResources().getStringArray(R.array.zigbee_zsd_type_template_types)[0]), false);
        }
    }

    /**
     * Text that matches no array entry leaves the index at 0, which shows the AOS output. Index 1
     * gives the Instant output, and any higher index leaves the current output unchanged.
     */
    private void loadTemplate() {
        int type = 0;
        for (int i = 0; i < getResources().getStringArray(R.array.zigbee_zsd_type_template_types).length; i++) {
            if (getResources().getStringArray(R.array.zigbee_zsd_type_template_types)[i].equals(typeSpinner.getText().toString())) {
                type = i;
                break;
            }
        }

        switch (type) {
            case 0:
                templateOutput.setText(typeInstance.generateTemplateOutputAOS(getContext()));
                break;

            case 1:
                templateOutput.setText(typeInstance.generateTemplateOutputInstant(getContext()));
                break;
        }
    }

    private void shareTemplate(Context callerActivity) {
        try {
            // A missing permission is logged here and then again by the catch block, and nothing
            // is written or shared.
            if (!PermissionUtils.checkPermissionsList(callerActivity, InternalResources.PERMISSIONS_STORAGE)) {
                IoTUtilitiesApplication.getInstance().getLogger().error("Failed to share ZigBee configuration template: No storage permissions");
                throw new Exception("No storage permissions");
            }

            String filePath = null;
            File file = new File(filePath = InternalResources.TEMPLATE_DEFAULTOUTPUT(callerActivity));
            file.mkdirs();

            // The type name passes through DataUtils.toFileName with this character set, gets a
            // .txt suffix, and is appended to the output directory path.
            filePath += DataUtils.toFileName(typeInstance.name, "!\u00a7$%&/()=?[]{}#+-.,") + ".txt";
            file = new File(filePath);

            FileOutputStream stream = new FileOutputStream(file);
            stream.write(templateOutput.getText().toString().getBytes());
            stream.close();

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // FileProvider.getUriForFile throws if no provider is declared for the package name
            // plus ".provider". The read grant added to the chooser lets the receiving app open
            // the URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(callerActivity, callerActivity.getPackageName() + ".provider", file));
            shareIntent.setType("text/plain");

            Intent intent = Intent.createChooser(shareIntent, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            callerActivity.startActivity(intent);
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to share ZigBee configuration template: " + e.getMessage());
        }
    }

    /* --- Instance management --- */
    public static final String STATE_TYPEINSTANCE = "IOTUTIL2021_ZIGBEETYPETEMPLATEDIALOG_INSTANCESTATE_TYPEINSTANCE";
    public static final String STATE_TYPESPINNER = "IOTUTIL2021_ZIGBEETYPETEMPLATEDIALOG_INSTANCESTATE_TYPESPINNER";

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putLong(STATE_TYPEINSTANCE, typeInstance.id);
        savedInstanceState.putString(STATE_TYPESPINNER, typeSpinner.getText().toString());

        super.saveInstanceState(savedInstanceState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);

        typeInstance = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByID(savedInstanceState.getLong(STATE_TYPEINSTANCE));

        // State can be restored before the view exists, so the dropdown is updated only when it
        // has been created. Otherwise onViewCreated applies the saved text.
        if (typeSpinner != null) {
            typeSpinner.setText(savedInstanceState.getString(STATE_TYPESPINNER, ""), false);
        }
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_zigbee_type_template_appbarlayout;
    }
}
