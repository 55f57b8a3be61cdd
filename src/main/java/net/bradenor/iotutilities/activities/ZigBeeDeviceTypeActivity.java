package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDDatabaseConverters;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocket;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDSocketAdapter;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeSocketDialog;
import net.bradenor.iotutilities.dialogs.main.ZigBeeTypeTemplateDialog;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Creates a new ZigBee device type, or shows and edits an existing one with its sockets. Socket
 * edits are collected in a buffer and written to the ZSD database only when the type is saved.
 * Built-in types (not editable) are shown read-only.
 */
public class ZigBeeDeviceTypeActivity extends AppCompatActivity implements ArubaIoTZSDSocketAdapter.ProfileChangedCallback {

    public static final String STARTARGS_EXISTINGINSTANCE = "IOTUTIL2021_ZIGBEEDEVICETYPEACTIVITY_STARTARGS_EXISTINGINSTANCE";

    private static final String STATE_SOCKETS = "IOTUTIL2021_ZIGBEEDEVICETYPEACTIVITY_INSTANCESTATE_SOCKETS";
    private static final String TAG_SOCKET = "dialogs_modify_zigbee_type_socket";

    /**
     * The type being edited; for a new type this is a fresh instance that is inserted on save.
     */
    private ArubaIoTZSDType typeInstance;
    private boolean existingType;
    private final ArrayList<ArubaIoTZSDSocket> socketsBuffer = new ArrayList<>();

    TextInputLayout nameField;
    RecyclerView socketRecyclerView;
    public LinearLayoutManager socketRecyclerManager;
    ArubaIoTZSDSocketAdapter socketRecyclerAdapter;
    LinearLayout nullLayout;
    ExtendedFloatingActionButton addSocketButton;
    MaterialButton saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_zigbee_zsd_type);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        long existingID = getIntent().getLongExtra(STARTARGS_EXISTINGINSTANCE, -1);
        ArubaIoTZSDType storedType = existingID != -1 ? IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByID(existingID) : null;
        existingType = storedType != null;
        typeInstance = existingType ? new ArubaIoTZSDType(storedType) : new ArubaIoTZSDType("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(existingType ? getString(R.string.activity_zigbee_zsd_type_title_edit, typeInstance.name) : getString(R.string.activity_zigbee_zsd_type_title_create));

        // Sockets edited before a recreation are taken from the saved state, not from the database.
        ArrayList<ArubaIoTZSDSocket> restoredSockets = savedInstanceState != null ? ArubaIoTZSDDatabaseConverters.decodeSockets(savedInstanceState.getString(STATE_SOCKETS)) : null;
        socketsBuffer.addAll(restoredSockets != null ? restoredSockets : DataUtils.deepClone(typeInstance.sockets));

        nameField = findViewById(R.id.activity_zigbee_zsd_type_namefield);
        if (savedInstanceState == null) nameField.getEditText().setText(typeInstance.name);
        nameField.setEnabled(typeInstance.editable);

        nullLayout = findViewById(R.id.activity_zigbee_zsd_type_nulllayout);

        socketRecyclerView = findViewById(R.id.activity_zigbee_zsd_type_socketlist);
        socketRecyclerManager = new LinearLayoutManager(this);
        socketRecyclerView.setLayoutManager(socketRecyclerManager);
        socketRecyclerAdapter = new ArubaIoTZSDSocketAdapter(this, this);
        socketRecyclerAdapter.setEditable(typeInstance.editable);
        socketRecyclerView.setAdapter(socketRecyclerAdapter);

        addSocketButton = findViewById(R.id.activity_zigbee_zsd_type_addbutton);
        addSocketButton.setVisibility(typeInstance.editable ? View.VISIBLE : View.GONE);
        addSocketButton.setOnClickListener(view -> ModifyZigBeeSocketDialog.newInstanceFromNew(this, getSupportFragmentManager(), this::onSocketChanged));

        saveButton = findViewById(R.id.activity_zigbee_zsd_type_savebutton);
        saveButton.setVisibility(typeInstance.editable ? View.VISIBLE : View.GONE);
        saveButton.setOnClickListener(view -> saveType());

        updateSockets();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(STATE_SOCKETS, ArubaIoTZSDDatabaseConverters.encodeSockets(socketsBuffer));
        super.onSaveInstanceState(outState);
    }

    /**
     * @return The sockets as currently edited, not yet saved.
     */
    public ArrayList<ArubaIoTZSDSocket> getSocketsBuffer() {
        return socketsBuffer;
    }

    private void updateSockets() {
        socketRecyclerAdapter.submitUpdate(socketsBuffer);
        nullLayout.setVisibility(socketsBuffer.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A changed socket replaces the buffered socket with the same ID, a new one is appended; null
     * only refreshes the list (used to drop the guide's placeholder row).
     */
    @Override
    public void onSocketChanged(ArubaIoTZSDSocket newInstance) {
        if (newInstance != null) {
            int index = -1;
            for (int i = 0; i < socketsBuffer.size(); i++) {
                if (socketsBuffer.get(i).getID() == newInstance.getID()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) socketsBuffer.set(index, newInstance);
            else socketsBuffer.add(newInstance);
        }
        updateSockets();
    }

    @Override
    public void onSocketRemoved(ArubaIoTZSDSocket oldInstance) {
        socketsBuffer.removeIf(socket -> socket.getID() == oldInstance.getID());
        updateSockets();
    }

    /**
     * Stores the type if its name is set and not used by another type, then closes the editor.
     */
    private void saveType() {
        String name = nameField.getEditText().getText().toString().trim();
        if (!DataUtils.validateString(name)) {
            nameField.setError(getString(R.string.activity_zigbee_zsd_type_namefield_error_empty));
            return;
        }
        ArubaIoTZSDType sameName = IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().getTypeByName(name);
        if (sameName != null && !Objects.equals(sameName.id, typeInstance.id)) {
            nameField.setError(getString(R.string.activity_zigbee_zsd_type_namefield_error_duplicate));
            return;
        }
        nameField.setError(null);

        typeInstance.name = name;
        typeInstance.sockets = new ArrayList<>(socketsBuffer);
        if (existingType)
            IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().updateType(typeInstance);
        else
            IoTUtilitiesApplication.getInstance().getZSDDatabase().getInterface().insertType(typeInstance);

        Toast.makeText(this, getString(R.string.activity_zigbee_zsd_type_saved, name), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_zigbee_zsd_type_toolbar, menu);
        menu.findItem(R.id.activity_zigbee_zsd_type_toolbar_template).setVisible(existingType);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.activity_zigbee_zsd_type_toolbar_template:
                ZigBeeTypeTemplateDialog.newInstance(getSupportFragmentManager(), getString(R.string.dialogs_zigbee_type_template_title), typeInstance);
                return true;
            case R.id.activity_zigbee_zsd_type_toolbar_guide:
                socketRecyclerAdapter.showGuide(null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
