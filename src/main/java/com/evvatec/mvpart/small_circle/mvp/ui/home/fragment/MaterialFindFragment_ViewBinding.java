/*
 * Fills MaterialFindFragment's refresh layout and recycler view fields from the given root view,
 * requiring each id to be present and of the right type, and sets both fields to null in unbind.
 * The target reference exists only for unbind and is cleared there.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ================================================
 * Unbinder是ButterKnife用于解绑View实例，
 * 在Activity#OnDestroy()或者Fragment#OnDestroyView()等生命周期解绑来避免内存泄露
 * ================================================
 */


public class MaterialFindFragment_ViewBinding implements Unbinder {
    private MaterialFindFragment target;

    public MaterialFindFragment_ViewBinding(MaterialFindFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the exception raised when the id is missing or the view
        // has another type.
        target.fragment_search_material_srl = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_srl, "field 'fragment_search_material_srl'", SmartRefreshLayout.class);
        target.fragment_search_material_rv = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_rv, "field 'fragment_search_material_rv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        MaterialFindFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_search_material_srl = null;
        target.fragment_search_material_rv = null;

    }
}
