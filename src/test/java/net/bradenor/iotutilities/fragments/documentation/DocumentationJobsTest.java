package net.bradenor.iotutilities.fragments.documentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.HeadingSpan;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.DocumentationActivity;
import net.bradenor.iotutilities.activities.DocumentationActivity.LinkType;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.ViewImageActivity;
import net.bradenor.iotutilities.extensions.DocumentationLinkResolver;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.host.WebStandIn;
import net.bradenor.iotutilities.resources.InternalResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Documentation home tree, viewer links and history, search; and the link rules. */
@RunWith(HostTestRunner.class)
public class DocumentationJobsTest {
    private static final String ORIGIN = "https://raw.githubusercontent.com/example-org/example-docs/main/docs/";
    private WebStandIn web;

    @Before
    public void startWeb() throws Exception {
        web = WebStandIn.start();
    }

    @After
    public void stopWeb() {
        web.close();
    }

    @Test
    public void treeViewerLinksHistoryImagesAndSearch() {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        AppDriver.openDrawer(main, R.id.activity_main_drawer_documentation);
        DocumentationActivity docs = open(AppDriver.nextStartedActivity(main.get()), DocumentationActivity.class);
        assertTrue(AppDriver.idleUntil(() -> shown(docs, "README.md") && shown(docs, "aruba"), 10_000));

        AppDriver.tapText(docs, "README.md");
        waitForTitle(docs, "IoT Utilities documentation");
        DocumentationViewerFragment viewer = (DocumentationViewerFragment) docs.getCurrentFragment();
        clickLink(viewer, "./aruba/iot-endpoint-setup.md");
        waitForTitle(docs, "Set up the IoT endpoint");
        clickLink(viewer, "../README.md");
        waitForTitle(docs, "IoT Utilities documentation");
        assertEquals(ORIGIN + "README.md", viewer.currentURL);
        clickLink(viewer, ORIGIN + "aruba/configuration-templates.md");
        waitForTitle(docs, "Configuration templates");
        docs.onBackPressed();
        waitForTitle(docs, "IoT Utilities documentation");

        clickLink(viewer, "#troubleshooting");
        assertFalse(docs.getString(R.string.documentation_failed_anchor).equals(ShadowToast.getTextOfLatestToast()));
        for (int frame = 0; frame < 20; frame++) {
            // frames as the screen draws them: the smooth scroll moves on each
            AppDriver.idleFor(50);
            viewer.parentOutputScrollView.computeScroll();
        }
        assertTrue(viewer.parentOutputScrollView.getScrollY() > 0);

        clickLink(viewer, ORIGIN + "images/endpoint.png");
        Intent image = AppDriver.nextStartedActivity(docs);
        assertEquals(ORIGIN + "images/endpoint.png", image.getStringExtra(docs.getString(R.string.viewimageactivity_source)));
        open(image, ViewImageActivity.class);
        assertTrue(AppDriver.idleUntil(() -> web.requests().contains(ORIGIN.substring(8) + "images/endpoint.png"), 5_000));

        // Search: no hit, a hit that opens its document, then the hit among the recent searches.
        MenuItem searchItem = docs.getDocumentationMenu().findItem(R.id.activity_documentation_toolbar_search);
        searchItem.expandActionView();
        AppDriver.idle();
        SearchView search = (SearchView) searchItem.getActionView();
        assertTrue(AppDriver.idleUntil(() -> query(search, "setup") && shown(docs, "iot-endpoint-setup.md"), 10_000));
        query(search, "no-such-page");
        assertTrue(AppDriver.idleUntil(() -> shown(docs, docs.getString(R.string.documentation_item_search_null)) && !shown(docs, "iot-endpoint-setup.md"), 5_000));
        query(search, "setup");
        assertTrue(AppDriver.idleUntil(() -> shown(docs, "iot-endpoint-setup.md"), 5_000));
        AppDriver.tapText(docs, "iot-endpoint-setup.md");
        waitForTitle(docs, "Set up the IoT endpoint");
        searchItem.expandActionView();
        AppDriver.idle();
        assertTrue(AppDriver.idleUntil(() -> shown(docs, docs.getString(R.string.documentation_item_search_recents)) && shown(docs, "iot-endpoint-setup.md"), 5_000));

        // The toolbar's documentation item opens the page the index names for the tab shown (class name link).
        shadowOf(main.get()).clickMenuItem(R.id.main_general_documentation);
        DocumentationActivity byClass = open(AppDriver.nextStartedActivity(main.get()), DocumentationActivity.class);
        waitForTitle(byClass, "Set up the IoT endpoint");
    }

    @Test
    public void linksResolveRelativeAbsoluteAndAnchors() {
        Context context = RuntimeEnvironment.getApplication();
        String mainPage = InternalResources.insertBranch(context, context.getString(R.string.documentation_main));
        assertEquals(ORIGIN + "README.md", mainPage);
        assertEquals(ORIGIN + "aruba/a.md", DocumentationViewerFragment.resolveStaticURL(context, mainPage, "./aruba/a.md", LinkType.Relative));
        assertEquals(ORIGIN + "aruba/a.md", DocumentationViewerFragment.resolveStaticURL(context, mainPage, ORIGIN + "aruba/a.md", LinkType.Absolute));
        // "../" goes one folder up, also where that folder's name stands twice in the URL.
        assertEquals(ORIGIN + "b.md", DocumentationViewerFragment.resolveStaticURL(context, ORIGIN + "docs/a.md", "../b.md", LinkType.Relative));
        // Without "./" or "../", or empty: the main page.
        assertEquals(mainPage, DocumentationViewerFragment.resolveStaticURL(context, ORIGIN + "aruba/a.md", "b.md", LinkType.Relative));
        assertEquals(mainPage, DocumentationViewerFragment.resolveStaticURL(context, ORIGIN + "aruba/a.md", "", LinkType.Absolute));

        SpannableString body = new SpannableString("Set up the server (v2)");
        SpannableString heading = new SpannableString("Set up the server (v2)");
        heading.setSpan(new HeadingSpan(MarkwonTheme.create(context), 2), 0, heading.length(), 0);
        ArrayList<SpannableString> lines = new ArrayList<>(Arrays.asList(body, heading));
        assertEquals(1, DocumentationLinkResolver.resolveAnchorDestination("#set-up-the-server-v2", lines));
        assertEquals(-1, DocumentationLinkResolver.resolveAnchorDestination("#missing", lines));
    }

    private static boolean query(SearchView search, String text) {
        search.setQuery(text, false);
        AppDriver.idle();
        return true;
    }

    private static void clickLink(DocumentationViewerFragment viewer, String url) {
        Spanned text = (Spanned) viewer.outputView.getText();
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class))
            if (span.getURL().equals(url)) {
                span.onClick(viewer.outputView);
                AppDriver.idle();
                return;
            }
        throw new AssertionError("no link " + url + " in " + text);
    }

    private static void waitForTitle(DocumentationActivity docs, String title) {
        assertTrue(title, AppDriver.idleUntil(() -> title.equals(String.valueOf(docs.getSupportActionBar().getTitle())), 10_000));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppDriver.idle();
        return activity;
    }

    private static boolean shown(Activity activity, String text) {
        return AppDriver.visibleTexts(activity).stream().anyMatch(t -> t.equals(text));
    }}
