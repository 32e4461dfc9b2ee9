/*
 * Fills the activity's view fields by looking up each id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. unbind may
 * run once per instance, because it nulls target, and a second call throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Provides unbinding from instances of {@link ReceivedEvaluationActivity}
 */
public class ReceivedEvaluationActivity_ViewBinding implements Unbinder
{

    /**
     * Held only between binding and unbind; null afterwards marks the bindings as cleared.
     */
    private ReceivedEvaluationActivity target;

    /**
     * Constructor which performs the binding operation
     * @param target The Activity to bind
     */
    public ReceivedEvaluationActivity_ViewBinding( ReceivedEvaluationActivity target )
    {
        // The decor view is the window's top-level view, so any id in the inflated layout can be
        // found under it.
        this( target, target.getWindow().getDecorView() );
    }

    /**
     * Constructor which performs the binding operation
     * @param target The Activity to bind
     * @param source The root view of the xml layout
     */
    public ReceivedEvaluationActivity_ViewBinding( ReceivedEvaluationActivity target, View source )
    {
        this.target = target;

        // Each lookup requires the id to be present and of the stated type; the "field '...'" text
        // names the field in the error raised otherwise.
        target.title_back_img = Utils.findRequiredViewAsType( source, R.id.title_back_img, "field 'title_back_img'", ImageView.class );
        target.title_center_text = Utils.findRequiredViewAsType( source, R.id.title_center_text, "field 'title_center_text'", TextView.class );
        target.received_evaluation_srl = Utils.findRequiredViewAsType( source, R.id.received_evaluation_srl, "field 'received_evaluation_srl'", SmartRefreshLayout.class );
        target.received_evaluation_number_tv = Utils.findRequiredViewAsType( source, R.id.received_evaluation_number_tv, "field 'received_evaluation_number_tv'", TextView.class );
        target.received_evaluation_description_web = Utils.findRequiredViewAsType( source, R.id.received_evaluation_description_web, "field 'received_evaluation_description_web'", WebView.class );
        target.received_evaluation_rv = Utils.findRequiredViewAsType( source, R.id.received_evaluation_rv, "field 'received_evaluation_rv'", RecyclerView.class );
    }

    @Override
    public void unbind()
    {
        ReceivedEvaluationActivity target = this.target;
        if( target == null )
        {
            // A second unbind fails here instead of silently nulling fields again.
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // The reference is dropped before the fields are cleared, so the binding no longer points
        // at the activity.
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.received_evaluation_srl = null;
        target.received_evaluation_number_tv = null;
        target.received_evaluation_description_web = null;
        target.received_evaluation_rv = null;
    }
}
