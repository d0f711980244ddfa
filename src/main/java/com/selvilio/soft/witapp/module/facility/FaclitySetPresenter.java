/*
 * Loads, checks and saves a device's alarm and current settings for one serial number supplied by
 * the view. getGetDevSys fetches the current settings and passes them and their barcode to the
 * view. A scan result stores a new barcode, then runs inspection, which checks every required
 * field and calls setDevSys. On success the detail screen opens and this activity closes. The type
 * and barcode fields hold state shared across these calls.
 */
package com.selvilio.soft.witapp.module.facility;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.jump.Jump;
import com.selvilio.soft.witapp.net.action.GetDevSysAction;
import com.selvilio.soft.witapp.net.action.SetDevSysAction;
import com.selvilio.soft.witapp.net.bean.DevSysBean;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaclitySetPresenter extends BPresenter<FaclitySetPresenter.FaclitySetMike> {

    /**
     * The scanner must be started with this request code, or onActivityForResult ignores its
     * result.
     */
    public final int REQUEST_CODE_SCAN = 1;
    /**
     * Only "3" adds the B and C phase checks in inspection; every value is also sent unchanged to
     * the save request.
     */
    public String type = "1";
    /**
     * Filled either by a scan or by the loaded settings, whichever came last, and sent by
     * inspection.
     */
    public String barcode = "";

    public FaclitySetPresenter(BActivity activity) {
        super(activity);
    }

    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果（在界面上显示）
        if (resultCode == mActivity.RESULT_OK) {
            // A result that is not RESULT_OK, uses another request code or has no intent is
            // dropped without any message.
            if (requestCode == REQUEST_CODE_SCAN && data != null) {
                byte[] bytes = data.getByteArrayExtra("result");
                if (bytes == null || bytes.length == 0)
                    return;
                // Decoded with the platform default charset.
                String result = new String(bytes);
                Logger.e(result);
                // A scan saves straight away when all fields are filled; otherwise the first
                // missing field is reported.
                barcode = replaceBlank(result);
                inspection();
            }
        }
    }

    /**
     * 获取设备设置
     */
    void getGetDevSys() {
        // Each response callback shows or reads a network error or message; the interceptor shows
        // a progress bar while the request runs.
        netManager.excute(new GetDevSysAction(mike.getSno()).bindObserver(new DefaultObserver() {
            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }

            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                DevSysBean devSysBean = (DevSysBean) action.getData();
                // With null data the view and the barcode field are left unchanged.
                if (devSysBean.data != null) {
                    mike.getData(devSysBean.data);
                    barcode = devSysBean.data.barcode;
                    mike.getBarcode(barcode);
                }
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    /**
     * 检查全部数据
     */
    void inspection() {

        // 三相设备还需检查B、C相
        if ("3".equals(type)) {
            // Each check returns at the first empty field, so only one error shows at a time; for
            // type "3" the B and C fields are reported before A and N.
            if (TextUtils.isEmpty(mike.getTb())) {
                mActivity.showError("请输入温度报警B相阈值");
                return;
            }
            if (TextUtils.isEmpty(mike.getTc())) {
                mActivity.showError("请输入温度报警C相阈值");
                return;
            }
            if (TextUtils.isEmpty(mike.getIb())) {
                mActivity.showError("请输入B相电流阈值");
                return;
            }
            if (TextUtils.isEmpty(mike.getIc())) {
                mActivity.showError("请输入c相电流阈值");
                return;
            }

        }

        // These checks apply to every type.
        if (TextUtils.isEmpty(mike.getTa())) {
            mActivity.showError("请输入温度报警A相阈值");
            return;
        }
        if (TextUtils.isEmpty(mike.getTn())) {
            mActivity.showError("请输入温度报警N相阈值");
            return;
        }
        if (TextUtils.isEmpty(mike.getRatio())) {
            mActivity.showError("请选择电流比");
            return;
        }
        if (TextUtils.isEmpty(mike.getIn())) {
            mActivity.showError("请输入漏电阈值");
            return;
        }
        if (TextUtils.isEmpty(mike.getIa())) {
            mActivity.showError("请输入A相电流阈值");
            return;
        }
        setDevSys(barcode);

    }

    /**
     * 设置设备
     *
     * @param barcode 设备条码
     */
    void setDevSys(String barcode) {
        // Arguments must keep the constructor's order; B and C values are sent even when type is
        // not "3", possibly empty.
        netManager.excute(new SetDevSysAction(mike.getSno()
                , type
                , mike.getTa()
                , mike.getTb()
                , mike.getTc()
                , mike.getTn()

                , mike.getIn()
                , mike.getIa()
                , mike.getIb()
                , mike.getIc()
                , mike.getRatio()

                , barcode)
                .bindObserver(new DefaultObserver() {
                                  @Override
                                  public void onErrorInUi(NetAction action) {
                                      super.onErrorInUi(action);
                                      mActivity.showError(action.message);
                                  }

                                  @Override
                                  public void onSuccessInUi(NetAction action) {
                                      super.onSuccessInUi(action);
                                      // After the server message, the detail screen for the same
                                      // serial opens and finish removes this screen from the back
                                      // stack.
                                      Toast.makeText(mActivity, action.message, Toast.LENGTH_SHORT).show();
                                      //返回到详情
                                      Jump.getInstance().startFacilityDetail(mActivity, mike.getSno());
                                      mActivity.finish();
                                  }
                              }.addInterceptor(
                        NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity)
                )
                ));
    }

    /**
     * The getters return the view's raw input text; getData and getBarcode are callbacks that push
     * loaded values into the view.
     */
    interface FaclitySetMike extends BMike {
        String getSno();

        String getRatio();

        //电流、漏电
        String getIa();

        String getIb();

        String getIc();

        String getIn();

        //温度
        String getTa();

        String getTb();

        String getTc();

        String getTn();

        void getData(DevSysBean.GetDevSys devSys);

        void getBarcode(String barcode);
    }

    /**
     * 去除字符串里的空格、回车、换行符、制表符
     */
    public static String replaceBlank(String str) {
        // Null input returns an empty string instead of null.
        String dest = "";
        if (str != null) {
            // \s* also matches empty runs, so replaceAll removes every whitespace character; for
            // example "AB 12\r\n" becomes "AB12".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            dest = dest.trim();
        }
        return dest;
    }

}
