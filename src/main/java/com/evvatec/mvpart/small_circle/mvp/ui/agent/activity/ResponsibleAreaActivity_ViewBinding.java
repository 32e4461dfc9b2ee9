package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Provides unbinding from instances of {@link ResponsibleAreaActivity}
 */
public class ResponsibleAreaActivity_ViewBinding implements Unbinder
{

    /**
     * Non-null while bound. It is set to null by unbind so a second unbind can be detected.
     */
    private ResponsibleAreaActivity target;

    /**
     * Constructor which performs the binding operation
     * @param target The Activity to bind
     */
    public ResponsibleAreaActivity_ViewBinding( ResponsibleAreaActivity target )
    {
        // Binds against the window's decor view, so the layout must already be set.
        this( target, target.getWindow().getDecorView() );
    }

    /**
     * Constructor which performs the binding operation
     * @param target The Activity to bind
     * @param source The root view of the xml layout
     */
    public ResponsibleAreaActivity_ViewBinding( ResponsibleAreaActivity target, View source )
    {
        this.target = target;

        // Throws if the id is missing or has the wrong type, so layout changes fail at bind time.
        target.title_back_img = Utils.findRequiredViewAsType( source, R.id.title_back_img, "field 'title_back_img'", ImageView.class );
        target.title_center_text = Utils.findRequiredViewAsType( source, R.id.title_center_text, "field 'title_center_text'", TextView.class );
        target.responsible_area_number_tv = Utils.findRequiredViewAsType( source, R.id.responsible_area_number_tv, "field 'responsible_area_number_tv'", TextView.class );
        target.responsible_area_rv = Utils.findRequiredViewAsType( source, R.id.responsible_area_rv, "field 'responsible_area_rv'", RecyclerView.class );
    }

    @Override
    public void unbind()
    {
        ResponsibleAreaActivity target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Cleared before the fields are reset so that a repeated call throws.
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.responsible_area_number_tv = null;
        target.responsible_area_rv = null;
    }
}
