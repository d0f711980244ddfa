/*
 * Shows a swipeable gallery of the images passed in the launching Intent, opening at a given index
 * and showing a "current/total" counter. init builds a pager adapter that inflates one PhotoView
 * page per entry and loads its image with Glide. It then keeps the counter in step on each page
 * selection and finally sets the starting counter and page. The image list and start index are
 * read again from the Intent through JumpKey each time they are asked for.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.view.HackyViewPager;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class BIgImageUI extends BActivity<BIgImagePresenter> implements BIgImagePresenter.BIgImageMike {
    @BindView(R.id.vp_image)
    HackyViewPager vp_image;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @Override
    protected void init() {
        vp_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Count is zero when the Intent carries no image list, so the pager then has no
                // pages.
                return getImage()==null?0:getImage().size();
            }

            @Override
            public boolean isViewFromObject( View view,  Object object) {
                // Each page's object is its own root view, the one instantiateItem returns, so the
                // pager matches pages by identity.
                return view==object;
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with no parent because the view is added to the container by hand
                // below, after its image load has been started.
                View view = LayoutInflater.from(BIgImageUI.this).inflate(R.layout.item_big_image,null);
                PhotoView photoView = view.findViewById(R.id.pv_iamge);
                photoView.setBackgroundColor(getResources().getColor(R.color.color_black_60000000));
                Glide.with(BIgImageUI.this).load(getImage().get(position)).into(photoView);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same root view that instantiateItem added and returned as the page
                // object.
                container.removeView((View) object);

            }
        });
        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0, so the counter adds 1; selecting position 0 of 5
                // images shows 1/5.
                tv_position.setText((position+1)+"/"+getImage().size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The page listener fires only on later selections, so the counter is set here for the
        // start index; index 2 of 4 images shows 3/4.
        tv_position.setText((getPosition()+1)+"/"+getImage().size());
        // Runs after the adapter is set so the pager has pages to move to; if the index is 0 no
        // selection event fires, which is why the counter is set just above.
        vp_image.setCurrentItem(getPosition());
    }

    @Override
    protected BPresenter bindPresenter() {

        return new BIgImagePresenter(this);
    }

    @Override
    public int getPosition() {
        // getImage and getPosition read the Intent on every call, and the adapter and listener
        // call getImage repeatedly.
        return JumpKey.getImgPosition(getIntent());
    }

    @Override
    public ArrayList getImage() {
        return JumpKey.getImg(getIntent());
    }

    @Override
    public int loadResource() {
        return R.layout.ui_big_image;
    }
}
