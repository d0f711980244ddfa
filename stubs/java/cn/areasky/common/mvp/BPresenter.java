/* Stand-in for the unserved library cn.areasky.common: the presenter of a screen (activity or fragment). */
package cn.areasky.common.mvp;

import cn.areasky.common.net.NetManager;

public class BPresenter<M extends BMike> {

    protected BActivity mActivity;
    protected M mike;
    protected NetManager netManager = new NetManager();

    public BPresenter(BActivity activity) {
        mActivity = activity;
        mike = (M) activity;
    }

    public BPresenter(BFragment fragment) {
        mActivity = (BActivity) fragment.getActivity();
        mike = (M) fragment;
    }

    public void onCreate() {
    }

    public void onDestory() {
    }
}
