package net.bradenor.iotutilities.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.fragments.documentation.DocumentationHomeFragment;
import net.bradenor.iotutilities.fragments.documentation.DocumentationSearchFragment;
import net.bradenor.iotutilities.fragments.documentation.DocumentationViewerFragment;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Documentation viewer: the file tree (home), a search over it and the markdown viewer. Started with
 * a link (R.string.documentation_startlink, its LinkType ordinal under R.string.documentation_type)
 * it opens the viewer directly.
 */
public class DocumentationActivity extends AppCompatActivity {

    /**
     * How a start link is read; its ordinal travels as the R.string.documentation_type extra.
     */
    public enum LinkType {
        Absolute,
        Relative,
        ClassName
    }

    private Menu documentationMenu;

    public static void openDirectAnimation(Activity activity, String url, View sharedElement) {
        AnimationUtils.startActivityWithViewTransition(activity, buildIntent(activity, url, LinkType.Absolute), sharedElement);
    }

    public static void openDirectRelativeAnimation(Activity activity, String relativeLink, View sharedElement) {
        AnimationUtils.startActivityWithViewTransition(activity, buildIntent(activity, relativeLink, LinkType.Relative), sharedElement);
    }

    /**
     * Opens the page the documentation index lists for the class (by its simple name).
     */
    public static void openFromClassReference(Context context, Class<?> classReference) {
        Intent intent = buildIntent(context, classReference.getSimpleName(), LinkType.ClassName);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, String startLink, LinkType type) {
        return new Intent(context, DocumentationActivity.class)
                .putExtra(context.getString(R.string.documentation_startlink), startLink)
                .putExtra(context.getString(R.string.documentation_type), type.ordinal());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_documentation);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setTitle(getString(R.string.documentation_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            boolean hasStartLink = getIntent().getStringExtra(getString(R.string.documentation_startlink)) != null || getIntent().getData() != null;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_documentation_fragmentcontainer, hasStartLink ? new DocumentationViewerFragment(getIntent()) : new DocumentationHomeFragment())
                    .commit();
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.activity_documentation_fragmentcontainer);
    }

    public Menu getDocumentationMenu() {
        return documentationMenu;
    }

    /**
     * Shows a file of the documentation tree. Paths are repository paths, "docs/a/b.md" or
     * "./docs/x.md", resolved against the raw base of the active branch.
     */
    public void redirectDocument(String absolutePath) {
        String url = InternalResources.insertBranch(this, getString(R.string.documentation_index_redirect))
                + "/" + (absolutePath.startsWith("./") ? absolutePath.substring(2) : absolutePath.replaceFirst("^/", ""));

        Fragment current = getCurrentFragment();
        if (current instanceof DocumentationViewerFragment) {
            ((DocumentationViewerFragment) current).fetchDocument(url, null);
            return;
        }
        // The search page leaves the stack before the viewer opens, so back leads home.
        if (current instanceof DocumentationSearchFragment)
            getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_documentation_fragmentcontainer, new DocumentationViewerFragment(
                        buildIntent(this, url, LinkType.Absolute)))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_documentation_toolbar, menu);
        documentationMenu = menu;
        menu.findItem(R.id.activity_documentation_toolbar_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (!(getCurrentFragment() instanceof DocumentationSearchFragment))
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.activity_documentation_fragmentcontainer, new DocumentationSearchFragment())
                            .addToBackStack(null)
                            .commit();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                getSupportFragmentManager().executePendingTransactions();
                if (getCurrentFragment() instanceof DocumentationSearchFragment)
                    getSupportFragmentManager().popBackStack();
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back walks the viewer's link history first.
        if (getCurrentFragment() instanceof DocumentationViewerFragment && ((DocumentationViewerFragment) getCurrentFragment()).getStackSize() > 1)
            ((DocumentationViewerFragment) getCurrentFragment()).loadPreviousPage();
        else
            super.onBackPressed();
    }
}
