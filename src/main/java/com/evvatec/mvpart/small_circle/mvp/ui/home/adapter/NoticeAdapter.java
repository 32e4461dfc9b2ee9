/*
 * Shows AnnouncementBean items as item_notice rows. Each row is bound by a NoticeItemHolder that
 * receives the context passed to the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.NoticeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class NoticeAdapter extends DefaultAdapter<AnnouncementBean> {
    private Context mContext;

    public NoticeAdapter(List<AnnouncementBean> infos, Context context){
        super(infos);
        mContext=context;
    }


    @Override
    public BaseHolder<AnnouncementBean> getHolder(View v, int viewType) {
        return new NoticeItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This layout is shared with MessageAdapter; both lists inflate it although they bind
        // different bean types.
        return R.layout.item_notice;
    }
}
