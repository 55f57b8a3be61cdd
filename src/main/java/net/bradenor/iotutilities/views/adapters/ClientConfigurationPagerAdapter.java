/*
 * Gives a ViewPager2 the two pages of the client configuration screen: templates at position 0 and
 * actions at position 1. getTabTitle supplies the matching title for each position.
 */
package net.bradenor.iotutilities.views.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.main.ClientConfigurationActionsFragment;
import net.bradenor.iotutilities.fragments.main.ClientConfigurationTemplatesFragment;

public class ClientConfigurationPagerAdapter extends FragmentStateAdapter {

  public ClientConfigurationPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  public ClientConfigurationPagerAdapter(@NonNull Fragment fragment) {
    super(fragment);
  }

  public ClientConfigurationPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // A new fragment is built on each call, and any position other than 1 falls back to the
    // templates page.
    switch (position) {
      case 0:
        return new ClientConfigurationTemplatesFragment();
      case 1:
        return new ClientConfigurationActionsFragment();
      default:
        return new ClientConfigurationTemplatesFragment();
    }
  }

  /**
   * Keep these cases in step with createFragment so each tab names the page it shows.
   */
  public String getTabTitle(Context context, int position) {
    switch (position) {
      case 0:
        return context.getString(R.string.fragments_clientconfig_templates_title);
      case 1:
        return context.getString(R.string.fragments_clientconfig_actions_title);
      default:
        return context.getString(R.string.fragments_clientconfig_templates_title);
    }
  }

  @Override
  public int getItemCount() {
    // The count is fixed at two, so adding a page needs a new case in both switches and a higher
    // count here.
    return 2;
  }
}
