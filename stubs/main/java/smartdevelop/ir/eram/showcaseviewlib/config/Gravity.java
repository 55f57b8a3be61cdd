// Plain stand-in for the showcase library (GuideView), which no package registry serves;
// written from this app's calls only: it shows a title and text over a view and reports dismiss.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * How the message box lines up with the target view: centred on it.
 */
public enum Gravity {
    center
}
