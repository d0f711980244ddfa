/* Stand-in for the unserved library cn.areasky.common: the base activity of the app's MVP screens. */
package cn.areasky.common.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solvetec.topmessage.TopMessageManager;

import butterknife.ButterKnife;
import cn.areasky.common.utils.AppManager;

public abstract class BActivity<P extends BPresenter> extends AppCompatActivity {

    private P presenter;

    public abstract int loadResource();

    protected abstract BPresenter bindPresenter();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        setContentView(loadResource());
        ButterKnife.bind(this);
        presenter = (P) bindPresenter();
        presenter.onCreate();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
        presenter.onDestory();
    }

    public P getPresenter() {
        return presenter;
    }

    public void showError(String message) {
        TopMessageManager.showError(message);
    }

    public void showSuccess(String message) {
        TopMessageManager.showSuccess(message);
    }
}
