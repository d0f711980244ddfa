/*
 * Gathers what a worker records when clearing an alarm: a fault type and a remark for each of 11
 * slots, plus uploaded photos, and sends them in one request. The view's clicks call getType and
 * getRemark, which open dialogs and write into the public fields, keyed by an index from 0 to 10.
 * Picture results arrive through onActivityForResult and are compressed and passed to upFile,
 * which adds each returned image URL to the view. clear() reads those URLs back from the view,
 * reduces them to ids and submits everything with the alarm's id and the device position.
 */
package com.selvilio.soft.witapp.module.alarm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import cn.areasky.common.mvp.BActivity;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.App;
import com.selvilio.soft.witapp.net.CommonNet;
import com.selvilio.soft.witapp.net.action.AlarmClearAction;
import com.selvilio.soft.witapp.net.action.UpFileAction;
import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.UpFileBean;
import com.selvilio.soft.witapp.util.Compressor;
import com.selvilio.soft.witapp.util.MatisseUtil;
import com.selvilio.soft.witapp.view.NetInterceptorBuilder;
import com.selvilio.soft.witapp.widget.EditDialog;
import com.selvilio.soft.witapp.widget.ListDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class AlarmClearPresenter extends BPresenter<AlarmClearPresenter.AlarmClearMike>  {

    /**
     * Callbacks the presenter needs from its view: getData supplies the alarm whose id and sno are
     * sent, addImage receives each uploaded image URL, and getImage returns the URLs that clear()
     * turns into image ids.
     */
    public interface AlarmClearMike extends BMike
    {
        AlarmBean.GetAlarm getData();
        void addImage(String img);
        List<String> getImage();
    }

    /** 清除报警数据*/
    public int Ta;
    /**
     * These ints, with Ta above, hold the position picked in getType's dialog for one slot each. 0
     * is the first entry, which is 无故障 in every list getType builds, so an untouched slot is sent
     * as that entry.
     */
    public int Tb;
    public int Tc;
    public int Tn;

    /**
     * Remarks per slot, written only by getRemark's dialog and sent as empty strings until edited.
     */
    public String TaRemark ="";
    public String TbRemark ="";
    public String TcRemark ="";
    public String TnRemark ="";

    public int Ia ;
    public int Ib ;
    public int Ic ;
    public int In;

    public String IaRemark = "";
    public String IbRemark ="";
    public String IcRemark ="";
    public String InRemark ="";
    //电压异常类故障
    public int Ua;
    public int Ub;
    public int Uc;

    public String UaRemark="";
    public String UbRemark="";
    public String UcRemark="";

    /**
     * Starts every selection at 0 and every remark empty; a new presenter is built for each screen
     * by bindPresenter.
     */
    public AlarmClearPresenter(BActivity activity) {
        super(activity);
        Ta =0;
        Tb =0;
        Tc =0;
        Tn =0;

        TaRemark ="";
        TbRemark ="";
        TcRemark ="";
        TnRemark ="";

        Ia =0;
        Ib =0;
        Ic =0;
        In=0;

        IaRemark = "";
        IbRemark ="";
        IcRemark ="";
        InRemark ="";
        //电压异常类故障
        Ua=0;
        Ub=0;
        Uc=0;

        UaRemark="";
        UbRemark="";
        UcRemark="";
    }

    public void clear()
    {
        String imgids = "";//图片ID

        for(int i=0;i<mike.getImage().size();i++)
        {
            // Each URL ends in img/<id> as built in upFile, so the last '/'-separated piece is the
            // id. For example, .../img/12 and .../img/34 give "12,34", and no images give an empty
            // string.
            String mTemp[] = mike.getImage().get(i).split("/");

            // The comma goes only between items, so the joined string never ends with one.
            if(i<mike.getImage().size()-1)
            {
                imgids += mTemp[mTemp.length-1] + ",";
            }else imgids += mTemp[mTemp.length-1];
        }

        // All 11 selections go as decimal strings beside their remarks, together with the alarm
        // id, sno and the current App.lng/App.lat. The default progress-bar interceptor is
        // attached to this request.
        netManager.excute(new AlarmClearAction()
                .add("alarmid",mike.getData().id)
                .add("sno",mike.getData().sno)
                .add("longitude",App.lng+"")
                .add("latitude",App.lat+"")
                .add("Ta",Ta+"")
                .add("TaRemark",TaRemark)
                .add("Tb",Tb+"")
                .add("TbRemark",TbRemark)
                .add("Tc",Tc+"")
                .add("TcRemark",TcRemark)
                .add("Tn",Tn+"")
                .add("TnRemark",TnRemark)
                .add("Ia",Ia+"")
                .add("IaRemark",IaRemark)
                .add("Ib",Ib+"")
                .add("IbRemark",IbRemark)
                .add("Ic",Ic+"")
                .add("IcRemark",IcRemark)
                .add("In",In+"")
                .add("InRemark",InRemark)
                //电压异常类故障
                .add("Ua",Ua+"")
                .add("UaRemark",UaRemark)
                .add("Ub",Ub+"")
                .add("UbRemark",UbRemark)
                .add("Uc",Uc+"")
                .add("UcRemark",UcRemark)
                .add("imgids",imgids)
                .bindObserver(new DefaultObserver(){
                    @Override
                    public void onSuccessInUi(NetAction action) {
                        super.onSuccessInUi(action);
                        // On success the detail screen is notified through its static ac reference
                        // with result 0.
                        AlarmDetailUI.ac.clearResult(0);
                    }

                    @Override
                    public void onErrorInUi(NetAction action) {
                        super.onErrorInUi(action);
                        // On failure the server or network message is shown, and the entered
                        // values stay in the fields for another try.
                        mActivity.showError(action.message);
                    }
                }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }

    //选择故障类型
    //类型 0=电弧短路
    //    1 =漏电
    //    2=电压
    //    3 =电流
    public void  getType(int index,int kind,final TextView tv)
    {
        // Builds the option list for kind 0 to 3 and shows it; any other kind leaves the list
        // empty. The pick is written to the field chosen by index, using the same 0–10 mapping as
        // getRemark, and its text goes into tv. For example, index 6 with kind 3 and a pick of
        // 线路老化 stores 2 in Ib.
        String[] types = {};
        if(kind == 0)
        {
            types = appendType(types,"无故障");
            types = appendType(types,"线路接触不良");
            types = appendType(types,"线路过载");
            types = appendType(types,"开关故障");
            types = appendType(types,"其它");
        }else if(kind ==1)
        {
            types = appendType(types,"无故障");
            types = appendType(types,"线路漏电");
            types = appendType(types,"用电设备漏电");
            types = appendType(types,"跨回路共用零线");
            types = appendType(types,"零线地线混用");
            types = appendType(types,"其它");
        }else if(kind == 2)
        {
            types = appendType(types,"无故障");
            types = appendType(types,"缺相");
            types = appendType(types,"超大功率设备直接启动");
            types = appendType(types,"供电电源原因");
            types = appendType(types,"其它");
        }else if(kind ==3)
        {
            types = appendType(types,"无故障");
            types = appendType(types,"线路过载");
            types = appendType(types,"线路老化");
            types = appendType(types,"其它");
        }

        ListDialog listDialog = new ListDialog(mActivity, Arrays.asList(types), new ListDialog.OnItemClicklistener() {
            @Override
            public void onClick(int pos, String content) {
                // An index outside 0–10 only updates tv; no field changes, so nothing different is
                // submitted.
                if(index ==0)
                    Ta = pos;else
                if(index == 1)
                    Tb = pos;else
                if(index ==2)
                    Tc = pos;else
                if(index == 3)
                    Tn = pos;else
                if(index == 4)
                    In = pos;else
                if(index == 5)
                    Ia = pos;else
                if(index == 6)
                    Ib = pos;else
                if(index ==7)
                    Ic = pos;else
                if(index == 8)
                    Ua = pos;else
                if(index ==9)
                    Ub = pos;else
                if(index == 10)
                    Uc = pos;
                tv.setText(content);
            }


        });
        listDialog.show();
    }

    //返回末尾追加一项后的新数组
    private static String[] appendType(String[] types, String type)
    {
        // Arrays.copyOf gives a fresh array one longer, with a null last slot that is filled next;
        // the passed array is left unchanged.
        String[] result = Arrays.copyOf(types, types.length + 1);
        result[result.length - 1] = type;
        return result;
    }

    //0 = 温度A
    //1 = 温度B
    //2 = 温度C
    //3 = 温度N
    //4 = 零序电流
    //5 = 正回路电流A
    //6 = 正回路电流B
    //7 = 正回路电流C
    //8 = 电压A
    //9 = 电压B
    //10 = 电压C
    public void getRemark(int index, final TextView tv)
    {
        // The edit dialog opens with the remark already stored for index, so a second edit starts
        // from the last saved text. An index outside 0–10 starts empty, and its result is stored
        // nowhere.
        String oldRemark = "";
        if(index ==0)
            oldRemark = TaRemark;else
        if(index == 1)
            oldRemark = TbRemark;else
        if(index ==2)
            oldRemark = TcRemark;else
        if(index == 3)
            oldRemark = TnRemark;else
        if(index == 4)
            oldRemark = InRemark;else
        if(index == 5)
            oldRemark = IaRemark;else
        if(index == 6)
            oldRemark = IbRemark;else
        if(index ==7)
            oldRemark = IcRemark;else
        if(index == 8)
            oldRemark = UaRemark;else
        if(index ==9)
            oldRemark = UbRemark;else
        if(index == 10)
            oldRemark = UcRemark;

        final EditDialog dialog = new EditDialog(mActivity, oldRemark, new EditDialog.OnResult() {
            @Override
            public void result(String content) {
                // The label is set to 已备注 whatever content is returned.
                tv.setText("已备注");
               if(index ==0)
                   TaRemark = content;else
               if(index == 1)
                   TbRemark = content;else
               if(index ==2)
                   TcRemark = content;else
               if(index == 3)
                   TnRemark = content;else
               if(index == 4)
                   InRemark = content;else
               if(index == 5)
                   IaRemark = content;else
               if(index == 6)
                   IbRemark = content;else
               if(index ==7)
                   IcRemark=content;else
               if(index == 8)
                   UaRemark = content;else
               if(index ==9)
                   UbRemark = content;else
               if(index == 10)
                   UcRemark = content;
               }
        });
        dialog.show();
    }

    /**
     * Uploads one file with the progress-bar interceptor attached. On success the returned imgid
     * becomes a URL under the base address and is appended to the view's list, which clear() later
     * reduces back to ids. A failed upload adds nothing.
     */
    public void upFile(File file) {
        netManager.excute(new UpFileAction(file).bindObserver(new DefaultObserver(){

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                mActivity.showError(action.message);
            }

            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                // The upload action's data is an UpFileBean; the id sits in its data field.
                UpFileBean bean = (UpFileBean) action.getData();

                mike.addImage(CommonNet.getBaseUrl()+"img/"+bean.data.imgid);
            }
        }.addInterceptor(NetInterceptorBuilder.buildDefaultProcessbarInterceptor(mActivity))));
    }


    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker or camera, is ignored.
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == MatisseUtil.CODE_CHECK) {
                // 图库选择结果返回
                List<String> mResults = Matisse.obtainPathResult(data);
                // Only the first selected path is used.
                File imageFile = new File(mResults.get(0));

                String path = null;
                try {
                    // Both branches compress to JPEG into the public Pictures directory and upload
                    // the compressed copy, not the original file.
                    path = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(imageFile)
                            .toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }



                // On IOException path stays null, so nothing is uploaded and only the stack trace
                // is printed.
                if (path != null) {
                    upFile(new File(path));
                }

            } else if (requestCode == MatisseUtil.CODE_TAKE) {
                String path = null;
                try {
                    // The camera branch reads the shared MatisseUtil.file and not the intent, so
                    // it depends on that field naming the photo just taken.
                    path = new Compressor(mActivity)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(MatisseUtil.file)
                            .toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (path != null) {
                    upFile(new File(path));
                }
            }
        }

    }

}
