/*
 * Looks up MapActivity's five view fields by id, in the window's decor view or in a given root,
 * and assigns them directly to the activity. Each lookup throws with the field name if the view is
 * missing or has another type. unbind detaches the target and nulls the same fields, and it throws
 * if called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvatec.mvpart.small_circle.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(MapActivity target, View source) {
        this.target = target;

        target.map_back_img = Utils.findRequiredViewAsType(source, R.id.map_back_img, "field 'map_back_img'", ImageView.class);
        target.map_location_tv = Utils.findRequiredViewAsType(source, R.id.map_location_tv, "field 'map_location_tv'", TextView.class);
        target.map_search_input_edt = Utils.findRequiredViewAsType(source, R.id.map_search_input_edt, "field 'map_search_input_edt'", EditText.class);
        // The field is named mMapView while its id is map_view; the quoted field name is what an
        // error message reports.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.map_address_rv = Utils.findRequiredViewAsType(source, R.id.map_address_rv, "field 'map_address_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map_back_img = null;
        target.map_location_tv = null;
        target.map_search_input_edt = null;
        target.mMapView = null;
        target.map_address_rv = null;
    }
}
