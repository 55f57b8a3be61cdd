/*
 * Keeps a thread-safe map of records keyed by string, each pairing ArubaIoTMetaData with a
 * subclass-typed payload. Records are added or replaced through updateContent and removed by
 * client IP. Queries filter records by client IP, sensor IP, sensor name or sensor MAC and return
 * the newest match by receive time. Subclasses supply payload comparison, which record equality
 * relies on, and the details cards; buildReporterView adds a shared card whose icons send a filter
 * back to NorthboundDetailsActivity.
 */
package net.bradenor.iotutilities.aruba.northbound.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.northbound.details.NorthboundDetailsActivity;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.aruba.views.IoTSensorsFragment;
import net.bradenor.iotutilities.components.FilterInterface.FilterInstance;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.views.cardviewadapter.AdvancedCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public abstract class ArubaIoTNorthboundData<ArubaIoTNorthboundDataType> {

	public static final int Sorting_FallbackRSSI = 100;

	/**
	 * A ConcurrentHashMap lets deleteClientData remove entries while iterating without a
	 * ConcurrentModificationException; it also rejects null keys and values.
	 */
	Map<String, ArubaIoTNorthboundDataInstance> dataInstances = new ConcurrentHashMap<>();

	final String identifier;

	public ArubaIoTNorthboundData(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Builds a new map of new wrappers, but each wrapper still references the origin's metadata
	 * and payload objects, so changes to those show in both copies.
	 */
	public ArubaIoTNorthboundData(ArubaIoTNorthboundData<ArubaIoTNorthboundDataType> origin) {
		this.identifier = origin.identifier;
		this.dataInstances = deepCloneSubInstance(origin.dataInstances);
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Returns a fresh snapshot, so callers can't change the map through it; its order follows the
	 * hash map, not insertion or receive time.
	 */
	public ArrayList<ArubaIoTNorthboundDataInstance> getDataInstances() {
		return new ArrayList<>(dataInstances.values());
	}

	public int getDataInstancesCount() {
		return dataInstances.values().size();
	}

	/**
	 * Subclasses define payload equality here; ArubaIoTNorthboundDataInstance.equals calls it.
	 */
	public abstract boolean compareSubInstance(ArubaIoTNorthboundDataType instance1, ArubaIoTNorthboundDataType instance2);

	public void updateContent(String identifier,
							  ArubaIoTMetaData meta,
							  ArubaIoTNorthboundDataType instance) {
		// An existing record under the same key is replaced, not merged; a null key throws
		// NullPointerException.
		dataInstances.put(identifier, new ArubaIoTNorthboundDataInstance(meta, instance));
	}

	/**
	 * Compares with equals on each record's client IP, so getClientIP() must be non-null for every
	 * stored record.
	 */
	public void deleteClientData(String clientIP) {
		dataInstances.entrySet().forEach(entry -> {
			if (entry.getValue().getMetaData().getClientIP().equals(clientIP)) {
				dataInstances.remove(entry.getKey());
			}
		});
	}

	/**
	 * @return First data instance after sorting descending by receive time
	 */
	public ArubaIoTNorthboundData<ArubaIoTNorthboundDataType>.ArubaIoTNorthboundDataInstance getLatestInstance() {

		// The sort is descending by receivedAt, so element 0 has the largest receive time. On an
		// empty map, get(0) throws IndexOutOfBoundsException instead of returning null.
		return dataInstances.values().stream()
				.sorted((arubaIoTNorthboundDataType, arubaIoTNorthboundDataType2) ->
						Long.compare(arubaIoTNorthboundDataType2.metaData.getReceivedAt(),
									 arubaIoTNorthboundDataType.metaData.getReceivedAt()))
				.collect(Collectors.toList())
				.get(0);
	}

	/**
	 * Sorts the given list, not the map, and returns null when it is empty. For receive times 5, 9
	 * and 7 the order becomes 9, 7, 5 and the record with 9 is returned; the sort is stable, so on
	 * ties the earlier list element wins.
	 */
	public ArubaIoTNorthboundData<ArubaIoTNorthboundDataType>.ArubaIoTNorthboundDataInstance
	getLatestInstance(ArrayList<ArubaIoTNorthboundDataInstance> dataInstances) {
		List<ArubaIoTNorthboundDataInstance> sortedList =
				dataInstances.stream()
				.sorted((arubaIoTNorthboundDataType, arubaIoTNorthboundDataType2) ->
						Long.compare(arubaIoTNorthboundDataType2.metaData.getReceivedAt(),
									 arubaIoTNorthboundDataType.metaData.getReceivedAt()))
				.collect(Collectors.toList());

		return sortedList.size() != 0 ? sortedList.get(0) : null;
	}

	/**
	 * Filters in one list are OR-combined: a record qualifies if any filter matches, so an empty
	 * filter list matches nothing and the result is null.
	 */
	public ArubaIoTNorthboundData<ArubaIoTNorthboundDataType>.ArubaIoTNorthboundDataInstance
	getQueriedInstance(ArrayList<FilterInstance> appliedFilters) {
		ArrayList<ArubaIoTNorthboundDataInstance> matchingDataInstances = new ArrayList<>();

		for (ArubaIoTNorthboundDataInstance dataInstance : getDataInstances()) {
			if (instanceMatching(dataInstance, appliedFilters)) {
				matchingDataInstances.add(dataInstance);
			}
		}

		return getLatestInstance(matchingDataInstances);
	}

	/**
	 * Same OR rule as getQueriedInstance, returning at the first matching record.
	 */
	public boolean anyInstanceMatching(ArrayList<FilterInstance> appliedFilters) {
		for (ArubaIoTNorthboundDataInstance instance : getDataInstances()) {
			if (instanceMatching(instance, appliedFilters)) {
				return true;
			}
		}

		return false;
	}

	public ArubaIoTNorthboundData<ArubaIoTNorthboundDataType>.ArubaIoTNorthboundDataInstance
	getGroupQueriedInstance(ArrayList<ArrayList<FilterInstance>> filterGroups) {
		ArrayList<ArubaIoTNorthboundDataInstance> matchingDataInstances = new ArrayList<>();

		dataInstances.values().forEach(dataInstance -> {
			ArrayList<Boolean> groups = new ArrayList<>();
			filterGroups.forEach(group -> groups.add(instanceMatchingGroup(dataInstance, group)));
			if (!groups.contains(false)) {
				matchingDataInstances.add(dataInstance);
			}
		});

		return matchingDataInstances.size() > 0 ? getLatestInstance(matchingDataInstances) : null;
	}

	/**
	 * Parameters outside the four cases add no result, so a list holding only unknown parameters
	 * never matches.
	 */
	private boolean instanceMatching(
			ArubaIoTNorthboundData<ArubaIoTNorthboundDataType>.ArubaIoTNorthboundDataInstance instance,
			ArrayList<FilterInstance> appliedFilters)
	{
		ArrayList<Boolean> results = new ArrayList<>();
		for (FilterInstance filterInstance: appliedFilters) {
			// The case labels are lower-case, so the parameter is passed through
			// DataUtils.caseInsensitiveString before matching.
			switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
				case "clientip":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getClientIP()));
					break;
				case "sensorip":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getSensorIP()));
					break;
				case "sensorname":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getSensorName()));
					break;
				case "sensormac":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getSensorMac()));
					break;
			}
		}

		return results.contains(true);
	}

	/**
	 * Unlike instanceMatching, an unknown parameter counts as a match through the default branch,
	 * so a group holding one always passes.
	 */
	private boolean instanceMatchingGroup(
			ArubaIoTNorthboundData<ArubaIoTNorthboundDataType>.ArubaIoTNorthboundDataInstance instance,
			ArrayList<FilterInstance> filterGroup)
	{
		ArrayList<Boolean> results = new ArrayList<>();
		for (FilterInstance filterInstance: filterGroup) {
			switch (DataUtils.caseInsensitiveString(filterInstance.getParameter())) {
				case "clientip":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getClientIP()));
					break;
				case "sensorip":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getSensorIP()));
					break;
				case "sensorname":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getSensorName()));
					break;
				case "sensormac":
					results.add(comparePrimitives(filterInstance,
												  instance.getMetaData().getSensorMac()));
					break;
				default:
					results.add(true);
					break;
			}
		}

		return results.contains(true);
	}

	/**
	 * The filter's mode picks between DataUtils.containsIgnoreCase and
	 * DataUtils.nullSafeEqualsIgnoreCase; the record's value is passed first, the filter value
	 * second.
	 */
	public static boolean comparePrimitives(FilterInstance instance, String compare) {
		if (instance.modeContains()) {
			return DataUtils.containsIgnoreCase(compare, instance.getValue());
		} else {
			return DataUtils.nullSafeEqualsIgnoreCase(compare, instance.getValue());
		}
	}

	/**
	 * Collects sensor names, not map keys, so duplicates stay; Collections.sort throws
	 * NullPointerException if any name is null.
	 */
	public List<String> getInstanceIdentifiers() {
		List<String> ret = new ArrayList<>();

		dataInstances.values().forEach(instance -> ret.add(instance.getMetaData().getSensorName()));

		Collections.sort(ret);
		return ret;
	}

	public abstract ArrayList<CardViewAdapter>
	buildDetailsView(Activity buildContext, String prefix);

	public static CardViewAdapter buildReporterView(Activity buildContext, String prefix,
													ArubaIoTNorthboundData<?>.ArubaIoTNorthboundDataInstance instance) {
		return new CardViewAdapter.Builder()
				.withHeader(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_reporter),
							R.drawable.ic_rss_feed_black_24dp)
				.withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
									  .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_reporter_client))
									  .withData(instance.getMetaData().getClientIP().replace("/", ""))
									  .withEndIcon(R.drawable.ic_baseline_open_in_new_24, v -> {
										  // The icon only acts inside NorthboundDetailsActivity;
										  // it passes the target fragment class, the shown value
										  // and the filter label to finishWithFilterResult.
										  if (buildContext instanceof NorthboundDetailsActivity) {
											  ((NorthboundDetailsActivity) buildContext).finishWithFilterResult(
													  IoTClientsFragment.class,
													  instance.getMetaData().getClientIP().replace("/", ""),
													  "Client IP"
											  );
										  }
									  })
									  .build(prefix + "_client"))
				.withDataView(new AdvancedCardViewAdapterView.Builder(buildContext)
									  .withHint(buildContext.getString(R.string.activity_northbound_details_tabs_telemetry_header_reporter_sensor))
									  .withData(instance.getMetaData().getSensorName())
									  .withEndIcon(R.drawable.ic_baseline_open_in_new_24, v -> {
										  if (buildContext instanceof NorthboundDetailsActivity) {
											  ((NorthboundDetailsActivity) buildContext).finishWithFilterResult(
													  IoTSensorsFragment.class,
													  instance.getMetaData().getSensorName(),
													  "Name"
											  );
										  }
									  })
									  .build(prefix + "_sensor"))
				.build(prefix);
	}

	/**
	 * Compares the identifier and then records pairwise, by index, from snapshots of each map.
	 * Pairing follows each map's own iteration order, and the loop keeps running after a mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ArubaIoTNorthboundData<?> that = (ArubaIoTNorthboundData<?>) o;
		boolean equalsDataInstances = getDataInstancesCount() == that.getDataInstancesCount();
		if (equalsDataInstances) {
			for (int index = 0; index < getDataInstancesCount(); index++) {
				if (!getDataInstances().get(index).equals(that.getDataInstances().get(index))) {
					equalsDataInstances = false;
				}
			}
		}
		return identifier.equals(that.identifier) && equalsDataInstances;
	}

	/**
	 * An inner class, so equals can reach the enclosing object's compareSubInstance; the
	 * comparison used is that of this record's enclosing object, not the other's.
	 */
	public class ArubaIoTNorthboundDataInstance {
		private final ArubaIoTMetaData metaData;
		private final ArubaIoTNorthboundDataType instance;

		public ArubaIoTNorthboundDataInstance(ArubaIoTMetaData metaData,
											  ArubaIoTNorthboundDataType instance) {
			this.metaData = metaData;
			this.instance = instance;
		}

		/**
		 * Shares the origin's metadata and payload references instead of copying them.
		 */
		public ArubaIoTNorthboundDataInstance(ArubaIoTNorthboundDataInstance origin) {
			this.metaData = origin.metaData;
			this.instance = origin.instance;
		}

		public ArubaIoTMetaData getMetaData() {
			return metaData;
		}

		public ArubaIoTNorthboundDataType getInstance() {
			return instance;
		}

		/**
		 * Compares the metadata and, via compareSubInstance, the sub-instances.
		 * @param o {Object}
		 * @return Equals
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			ArubaIoTNorthboundDataInstance that = (ArubaIoTNorthboundDataInstance) o;
			return metaData.equals(that.metaData)
					&& ArubaIoTNorthboundData.this.compareSubInstance(instance, that.instance);
		}
	}

	/**
	 * Keys are reused and each value gets a new wrapper, but metadata and payloads are shared with
	 * the origin map.
	 */
	public Map<String, ArubaIoTNorthboundDataInstance>
	deepCloneSubInstance(Map<String, ArubaIoTNorthboundDataInstance> origin) {
		Map<String, ArubaIoTNorthboundDataInstance> clone = new ConcurrentHashMap<>();

		origin.entrySet().forEach(entry ->
				clone.put(
						entry.getKey(),
						new ArubaIoTNorthboundDataInstance(entry.getValue()))
		);

		return clone;
	}

	/**
	 * Selects data sets whose identifier equals the given one; getIdentifier() must be non-null,
	 * since equals is called on it.
	 */
	public static <T extends ArubaIoTNorthboundData> Predicate<T> getDefaultPredicate(String identifier) {
		return arubaIoTNorthboundData -> arubaIoTNorthboundData.getIdentifier().equals(identifier);
	}
}
