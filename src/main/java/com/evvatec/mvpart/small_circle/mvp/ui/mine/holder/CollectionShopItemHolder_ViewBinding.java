/*
 * Connects CollectionShopItemHolder to its row layout. The constructor looks up each of the five
 * views by id and stores it in the holder's matching field, and unbind releases them again. unbind
 * may succeed only once per binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class CollectionShopItemHolder_ViewBinding implements Unbinder {
    private CollectionShopItemHolder target;

    public CollectionShopItemHolder_ViewBinding(CollectionShopItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from source or the view is not of the requested class. The layout ids and the holder
        // fields must therefore stay in step.
        target.item_collection_shop_check = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_check, "field 'item_collection_shop_check'", ImageView.class);
        target.item_collection_shop_iv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_iv, "field 'item_collection_shop_iv'", RoundAngleImageView.class);
        target.item_collection_shop_name_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_name_tv, "field 'item_collection_shop_name_tv'", TextView.class);
        target.item_collection_shop_address_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_address_tv, "field 'item_collection_shop_address_tv'", TextView.class);
        target.item_collection_shop_distance_tv = Utils.findRequiredViewAsType(source, R.id.item_collection_shop_distance_tv, "field 'item_collection_shop_distance_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectionShopItemHolder target = this.target;
        // target is read into a local and cleared before the views are nulled, so a second unbind
        // fails here instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_collection_shop_check = null;
        target.item_collection_shop_iv = null;
        target.item_collection_shop_name_tv = null;
        target.item_collection_shop_address_tv = null;
        target.item_collection_shop_distance_tv = null;
    }
}
