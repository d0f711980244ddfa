/* Stand-in for the unserved library cn.areasky.common: the base fragment of the app's MVP screens. */
package cn.areasky.common.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BFragment<P extends BPresenter> extends Fragment {

    private P presenter;

    public abstract int loadResource();

    protected abstract BPresenter bindPresenter();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(loadResource(), container, false);
        ButterKnife.bind(this, view);
        presenter = (P) bindPresenter();
        presenter.onCreate();
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestory();
        }
    }

    public P getPresenter() {
        return presenter;
    }
}
