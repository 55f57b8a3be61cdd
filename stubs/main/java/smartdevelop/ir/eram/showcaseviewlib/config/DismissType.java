// Plain stand-in for the showcase library (GuideView), which no package registry serves;
// written from this app's calls only: it shows a title and text over a view and reports dismiss.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Where a tap closes the guide: anywhere on the screen.
 */
public enum DismissType {
    anywhere
}
