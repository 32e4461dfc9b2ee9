/*
 * Binds item_faq_title_tv of FaqItemHolder to its view by id, throwing if the view is missing or
 * is not a TextView. unbind clears it and throws IllegalStateException if called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class FaqItemHolder_ViewBinding implements Unbinder
{
	private FaqItemHolder target;

	public FaqItemHolder_ViewBinding(FaqItemHolder target, View source)
	{
		this.target = target;

		target.item_faq_title_tv = Utils.findRequiredViewAsType(source, R.id.item_faq_title_tv, "field 'item_faq_title_tv'", TextView.class);
	}

	@Override
	public void unbind()
	{
		FaqItemHolder target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.item_faq_title_tv = null;
	}
}
