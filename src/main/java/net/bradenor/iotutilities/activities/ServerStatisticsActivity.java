package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.adapters.ServerStatisticsActivityPagerAdapter;

/**
 * The server's statistics: traffic and data pages in tabs. The guide item shows the guide of the
 * current page.
 */
public class ServerStatisticsActivity extends AppCompatActivity {

    ViewPager2 StatisticsViewPager;
    TabLayout StatisticsTabLayout;
    ServerStatisticsActivityPagerAdapter StatisticsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_server_statistics);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setTitle(getString(R.string.activity_server_statistics_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatisticsPagerAdapter = new ServerStatisticsActivityPagerAdapter(this);
        StatisticsViewPager = findViewById(R.id.activity_server_statistics_viewpager);
        StatisticsViewPager.setAdapter(StatisticsPagerAdapter);

        StatisticsTabLayout = findViewById(R.id.activity_server_statistics_tablayout);
        new TabLayoutMediator(StatisticsTabLayout, StatisticsViewPager,
                (tab, position) -> tab.setText(StatisticsPagerAdapter.getTabTitle(this, position))).attach();
    }

    /**
     * The page shown now; FragmentStateAdapter tags its fragments "f" + item id (= position).
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag("f" + StatisticsViewPager.getCurrentItem());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_server_statistics_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.activity_server_statistics_toolbar_guide:
                if (getCurrentFragment() instanceof GuideProvider.GuideProviderInterface)
                    ((GuideProvider.GuideProviderInterface) getCurrentFragment()).showGuide(null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
