package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.generic.EnOceanTeachInResultAdapter;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Records the teach-in telegrams (UTE, 1BS and 4BS) received while it is open and lists them; a
 * click on a result with a known profile opens the dialog that stores it as a device, a swipe
 * removes it.
 */
public class EnOceanLearnDeviceActivity extends AppCompatActivity {

    EnOceanTeachInResultAdapter resultAdapter;
    RecyclerView resultRecyclerView;
    LinearLayout resultNullObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_enocean_learn_device);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.activity_enocean_learn_device_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        resultNullObject = findViewById(R.id.activity_enocean_learn_device_nullobject);
        resultRecyclerView = findViewById(R.id.activity_enocean_learn_device_resultlist);

        resultAdapter = new EnOceanTeachInResultAdapter(getSupportFragmentManager());
        resultRecyclerView.setAdapter(resultAdapter);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter.loadProfiles(getApplicationContext());

        // A swipe removes the result from the recorder; the list follows through the observer.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) resultAdapter.removeResultAt(position);
            }
        }).attachToRecyclerView(resultRecyclerView);

        IoTEndpointServerService.getSerialDataProcessor().getTeachInResultLiveData().observe(this, results -> {
            resultAdapter.submitUpdate(new ArrayList<>(results));
            resultNullObject.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        });

        IoTEndpointServerService.getSerialDataProcessor().enableTeachInResultRecording();
    }

    @Override
    protected void onDestroy() {
        IoTEndpointServerService.getSerialDataProcessor().getTeachInResultLiveData().removeObservers(this);
        IoTEndpointServerService.getSerialDataProcessor().disableTeachInResultRecording();

        // Results of this learning session are dropped once the screen is left for good.
        if (isFinishing()) {
            IoTEndpointServerService.getSerialDataProcessor().clearTeachInResultRecordings();
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_enocean_learn_device_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.activity_enocean_learn_device_toolbar_clearitem:
                IoTEndpointServerService.getSerialDataProcessor().clearTeachInResultRecordings();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
