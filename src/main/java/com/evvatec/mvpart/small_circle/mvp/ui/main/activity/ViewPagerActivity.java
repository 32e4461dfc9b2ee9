/*
 * Image viewer without a presenter. initData splits the imgs extra into a cleaned URL list held in
 * imgs. A ViewPager adapter then builds one full-size ImageView per page on demand and loads it
 * with Glide, and the pager jumps to the position extra.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.small_circle.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * Photo viewer: pages through the comma-joined image URLs of the "imgs" extra (a trailing comma
 * is allowed), starting at the "position" extra. Tapping a photo closes the viewer.
 */
public class ViewPagerActivity extends BaseActivity<IPresenter> {
    /**
     * Filled once in initData before the adapter is set. The adapter reads its size and entries,
     * so this list defines both the page count and the page order.
     */
    private final List<String> imgs = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_view_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String joined = getIntent().getStringExtra("imgs");
        // A missing extra leaves the list empty, so the pager has no pages.
        if (joined != null) {
            // split drops trailing empty strings, and the isEmpty check skips blank or space-only
            // pieces. For example, "a.jpg, ,b.jpg," gives [a.jpg, b.jpg], with surrounding spaces
            // trimmed from each URL.
            for (String img : joined.split(",")) {
                if (!TextUtils.isEmpty(img.trim())) {
                    imgs.add(img.trim());
                }
            }
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is the match test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Glide.with this activity ties the image request to the activity's lifecycle.
                Glide.with(ViewPagerActivity.this).load(imgs.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added, since that view is the key.
                container.removeView((View) object);
            }
        });
        // position indexes the cleaned list, so blank pieces dropped above shift later positions.
        // getIntExtra falls back to 0 when the extra is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public IPresenter obtainPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
