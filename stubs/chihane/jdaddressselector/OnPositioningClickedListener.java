// This project's replacement for the (forked) address selector's OnPositioningClickedListener, written from the app's calls.
package chihane.jdaddressselector;

/** Gets the located address shown in the dialog when it is tapped. */
public interface OnPositioningClickedListener {
    void onPositioningClicked(String positioningAddress);
}
