/*
 * Common base for the server statistics pages: a plain Fragment that must also supply a guide
 * through GuideProviderInterface.
 */
package net.bradenor.iotutilities.fragments.statistics;

import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.components.GuideProvider;

public abstract class ServerStatisticsFragment extends Fragment implements GuideProvider.GuideProviderInterface {



}
