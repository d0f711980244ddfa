/*
 * Declares the contract between the image-gallery presenter and its screen, which must supply the
 * image list and the starting index.
 */
package com.selvilio.soft.witapp.module.facility;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;

import java.util.ArrayList;

public class BIgImagePresenter extends BPresenter<BIgImagePresenter.BIgImageMike> {
    interface BIgImageMike extends BMike{
        ArrayList getImage();
        int getPosition();
    }

    public BIgImagePresenter(BActivity activity) {
        super(activity);
    }

}
