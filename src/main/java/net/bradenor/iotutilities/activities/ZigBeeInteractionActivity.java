/*
 * Shows the interaction screen for one ZigBee device, whose database id arrives in the starting
 * intent. The device is looked up again from the database on every access, and a fragment is
 * loaded that matches the device's type. Once created, the screen observes client, sensor and
 * message live data from the endpoint service. Client and sensor changes show or hide an error
 * banner and publish connection availability through connectionAvailableLiveData. Message changes
 * update a toolbar badge that counts this device's messages received since a baseline, which is
 * reset on creation and whenever the messages dialog is opened.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTOutboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeInteractionController;
import net.bradenor.iotutilities.aruba.zigbee.devices.ArubaIoTZigBeeDevice;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionDefaultFragment;
import net.bradenor.iotutilities.aruba.zigbee.fragments.interaction.ArubaIoTZigBeeInteractionFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.SystemEventShortDialog;
import net.bradenor.iotutilities.dialogs.main.ZigBeeMessagesDialog;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.custom.HighlighterView;

public class ZigBeeInteractionActivity extends AppCompatActivity {

	/**
	 * Intent extra key under which the caller passes the device's database id as a long.
	 */
	public static final String STARTARGS_DEVICEINSTANCE = "IOTUTIL2021_ZIGBEEINTERACTIONACTIVITY_STARTARGS_DEVICEINSTANCE";

	//######################################################################################################################################

	private long deviceInstanceID;
	/**
	 * Baseline message count for this device; the badge shows how far the current count has moved
	 * past it.
	 */
	private int lastMessageCount = 0;
	/**
	 * Starts as true and is changed only by updateErrorOutput when availability flips, so
	 * observers see transitions rather than repeated values.
	 */
	private final MutableLiveData<Boolean> connectionAvailableLiveData = new MutableLiveData<>(true);

	public LiveData<Boolean> getConnectionAvailableLiveData() {
		return connectionAvailableLiveData;
	}

	//######################################################################################################################################

	Toolbar activityToolbar;
	Menu activityMenu;
	TextView activityErrorOutput;
	HighlighterView highlighterView;
	BadgeDrawable messagesBadge;

	//######################################################################################################################################

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnimationUtils.setupActivityViewTransitionForDestination(this);
		setContentView(R.layout.activity_zigbee_interaction);
		ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

		//initialize device data
		deviceInstanceID = getIntent().getLongExtra(STARTARGS_DEVICEINSTANCE, -1);

		//setup toolbar
		activityToolbar = findViewById(R.id.activity_zigbee_interaction_toolbar);
		setSupportActionBar(activityToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The device name comes from a fresh database lookup, since getDeviceInstance does not
		// cache.
		getSupportActionBar().setTitle(getString(R.string.activity_zigbee_interaction_title, getDeviceInstance().name));

		//setup error output
		activityErrorOutput = findViewById(R.id.activity_zigbee_interaction_errorview);
		activityErrorOutput.setVisibility(View.GONE);

		//initialize highlighter view
		highlighterView = findViewById(R.id.activity_zigbee_interaction_highlighterview);

		//setup messages badge
		messagesBadge = BadgeDrawable.create(this);
		messagesBadge.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCritical));
		messagesBadge.setBadgeTextColor(ContextCompat.getColor(this, R.color.colorPrimaryContrast));
		// Runs after the badge is built; passing true sets the baseline to the current count, so
		// the difference is zero and the badge starts detached.
		updateMessagesBadge(true);

		//load device interaction fragment
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.activity_zigbee_interaction_fragmentcontainer,
						buildInteractionFragment())
				.commit();

		// The controller is requested from the ZigBee data processor for this device on each call,
		// and its logger collects this device's events.
		getDeviceController().getLogger().debug("Interaction page loaded successfully");

		//register client data listener
		IoTEndpointServerService.getClientDataProcessor().getClientLiveData()
				.observe(this, observer -> updateErrorOutput());

		//register sensor data listener
		IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData()
				.observe(this, observer -> updateErrorOutput());

		//register message data listener
		IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData()
				.observe(this, observer -> updateMessagesBadge(false));
	}

	@Override
	protected void onDestroy() {
		//remove client data listener
		IoTEndpointServerService.getClientDataProcessor().getClientLiveData()
				.removeObservers(this);

		//remove sensor data listener
		IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData()
				.removeObservers(this);

		//remove message data listener
		IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData()
				.removeObservers(this);

		super.onDestroy();
	}

	//######################################################################################################################################

	public ArubaIoTZigBeeDevice getDeviceInstance() {
		// Each call queries the database by the stored id, so callers always see the current
		// record.
		return IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase()
				.getInterface().getDeviceById(deviceInstanceID);
	}

	public ArubaIoTZigBeeInteractionController getDeviceController() {
		return IoTEndpointServerService.getZigBeeDataProcessor()
				.getInteractionController(getApplicationContext(), getDeviceInstance());
	}

	public HighlighterView getHighlighterView() {
		return highlighterView;
	}

	/**
	 * Counts the messages in the processor's whole map that pass every default predicate for their
	 * direction. For example, an inbound message whose predicates yield true and false is
	 * excluded.
	 */
	public int getDeviceMessageCount() {
		return IoTEndpointServerService.getZigBeeDataProcessor().getMessageLiveData().getValue()
				.values()
				.stream()
				.filter(message -> {
					// Collects one result per predicate. A message that is neither inbound nor
					// outbound adds no results and is therefore counted.
					ArrayList<Boolean> predicatesPassed = new ArrayList<>();

					if (message instanceof ArubaIoTInboundZigBeeMessage)
						ArubaIoTInboundZigBeeMessage.getDefaultPredicates(getDeviceInstance())
								.forEach(predicate -> predicatesPassed.add(predicate.test((ArubaIoTInboundZigBeeMessage) message)));
					else
						if (message instanceof ArubaIoTOutboundZigBeeMessage)
							ArubaIoTOutboundZigBeeMessage.getDefaultPredicates(getDeviceInstance())
									.forEach(predicate -> predicatesPassed.add(predicate.test((ArubaIoTOutboundZigBeeMessage) message)));

					// Keeps the message unless some predicate failed; an empty result list passes.
					return !predicatesPassed.contains(false);
				})
				.collect(Collectors.toCollection(ArrayList::new))
				.size();
	}

	/**
	 * A connection exists only when a sensor matches the device's receiver MAC and the client at
	 * that sensor's IP address has a live connection.
	 */
	public static boolean connectionAvailable(ArubaIoTZigBeeDevice deviceInstance) {
		boolean hasSensor = IoTEndpointServerService.getNorthboundDataProcessor()
				.hasSensor(ArubaIoTData.getDefaultPredicate(deviceInstance.receiverMac));
		// The && short-circuits, so requestSensor runs only after hasSensor has confirmed that a
		// matching sensor exists.
		boolean hasIotClient = hasSensor
				&& IoTEndpointServerService.getClientDataProcessor()
				.hasConnection(IoTEndpointServerService.getNorthboundDataProcessor()
						.requestSensor(ArubaIoTData.getDefaultPredicate(deviceInstance.receiverMac))
						.getClientIPAddress());

		return hasSensor && hasIotClient;
	}

	public void updateErrorOutput() {
		boolean hasConnection = connectionAvailable(getDeviceInstance());

		// Posts only on a change in value; postValue delivers to observers on the main thread
		// later.
		if (hasConnection != connectionAvailableLiveData.getValue())
			connectionAvailableLiveData.postValue(hasConnection);

		activityErrorOutput.setVisibility(hasConnection ?
				View.GONE
				: View.VISIBLE);
	}

	private void updateMessagesBadge(boolean initialize) {
		final int currentMessageCount = getDeviceMessageCount();

		if (initialize)
			lastMessageCount = currentMessageCount;

		// Example: with a baseline of 3 and a current count of 5, the badge shows 2 on the
		// messages toolbar item.
		int count = currentMessageCount - lastMessageCount;
		if (currentMessageCount != lastMessageCount && count != 0) {
			messagesBadge.setNumber(count);
			messagesBadge.setBadgeGravity(Gravity.START | Gravity.TOP);
			BadgeUtils.attachBadgeDrawable(messagesBadge, activityToolbar, R.id.activity_zigbee_interaction_toolbar_messages);
		} else {
			// With no difference from the baseline, the badge is removed from the toolbar item.
			BadgeUtils.detachBadgeDrawable(messagesBadge, activityToolbar, R.id.activity_zigbee_interaction_toolbar_messages);
		}
	}

	//######################################################################################################################################

	public ArubaIoTZigBeeInteractionFragment buildInteractionFragment() {
		try {
			// Creates the device type's fragment class through its no-argument constructor. Any
			// exception, including a missing class or device, falls back to the default fragment.
			return getDeviceInstance().getDeviceType().interactionFragmentClass.newInstance();
		} catch (Exception e) {
			return new ArubaIoTZigBeeInteractionDefaultFragment();
		}
	}

	//######################################################################################################################################

	@Override
	public void onBackPressed() {
		// The first back press only dismisses any guide chains that are showing; the screen closes
		// only when none are visible.
		if (IoTUtilitiesApplication.getInstance().getGuideProvider().isShowingChains())
			IoTUtilitiesApplication.getInstance().getGuideProvider().dismissAllChains();
		else
			super.onBackPressed();
	}

	//######################################################################################################################################

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_zigbee_interaction_toolbar, menu);
		activityMenu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				// The up arrow goes through onBackPressed so it also dismisses guides before
				// leaving.
				onBackPressed();
				return true;
			case R.id.activity_zigbee_interaction_toolbar_messages:
				ZigBeeMessagesDialog.newInstance(
						getSupportFragmentManager(),
						getString(R.string.dialogs_zigbee_messages_title, getDeviceInstance().name),
						ArubaIoTInboundZigBeeMessage.getDefaultPredicates(getDeviceInstance()),
						ArubaIoTOutboundZigBeeMessage.getDefaultPredicates(getDeviceInstance())
				);
				// Opening the dialog counts all current messages as seen, which resets the
				// baseline and detaches the badge.
				updateMessagesBadge(true);
				return true;
			case R.id.activity_zigbee_interaction_toolbar_log:
				SystemEventShortDialog.newInstanceViewer(getSupportFragmentManager(), getDeviceController().getLogger());
				return true;
			case R.id.activity_zigbee_interaction_toolbar_guide:
				// Every attached fragment that implements the guide interface is asked to show its
				// guide, with null as the argument.
				for (Fragment fragment : getSupportFragmentManager().getFragments())
					if (fragment instanceof GuideProvider.GuideProviderInterface)
						((GuideProvider.GuideProviderInterface) fragment).showGuide(null);
				return true;
			default:
				// Returning false leaves unhandled items to other handlers.
				return false;
		}

	}

	//######################################################################################################################################

}
