// This project's replacement for the (forked) address selector's OnAddressSelectedListener, written from the app's calls.
package chihane.jdaddressselector;

import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/** Gets the chosen address and the dialog's two header buttons (cancel, finish) to wire. */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street, TextView cancel, TextView finish);
}
