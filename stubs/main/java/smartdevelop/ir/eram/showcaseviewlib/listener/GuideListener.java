// Plain stand-in for the showcase library (GuideView), which no package registry serves;
// written from this app's calls only: it shows a title and text over a view and reports dismiss.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

/**
 * Told when a guide is closed, with the view it pointed at.
 */
public interface GuideListener {
    void onDismiss(View view);
}
