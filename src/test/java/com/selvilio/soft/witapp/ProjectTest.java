/*
 * Checks the projects tab and the screens behind it; each test logs in and opens MainUI on that
 * tab through projectsTab. From a project row the path goes to FacilityUI, then through its
 * right-hand button to ProjectDetailUI, whose phone and archive buttons start the dialer and
 * ProjectFileUI. In ProjectFileUI, archive images open BIgImageUI, and archive files ask first and
 * then hand a request to DownloadManager. projectsTab returns the activity controller rather than
 * the activity so other tests, such as RegisterDeviceTest, can pause and resume MainUI.
 */
package com.selvilio.soft.witapp;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvilio.soft.witapp.jump.JumpKey;
import com.selvilio.soft.witapp.module.facility.BIgImageUI;
import com.selvilio.soft.witapp.module.facility.FacilityUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.module.project.ProjectDetailUI;
import com.selvilio.soft.witapp.module.project.ProjectFileUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.selvilio.soft.witapp.Views.click;
import static com.selvilio.soft.witapp.Views.item;
import static com.selvilio.soft.witapp.Views.next;
import static com.selvilio.soft.witapp.Views.text;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Before
    public void setUp() {
        // Only the backend is reset; each test logs in with its own user type before calling
        // projectsTab.
        Backend.reset();
    }

    @Test
    public void projectListDetailDialAndArchives() {
        Backend.login(Backend.PROJECT_USER, "0");
        MainUI main = projectsTab().get();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.lv_project);
        View first = item(list, 0);
        assertEquals("XM2026001", text(first, R.id.tv_code));
        assertEquals("华联购物中心", text(first, R.id.tv_name));
        assertEquals("人员聚集场所", text(first, R.id.tv_project_type));
        // tv_project_num shows the device count followed by the offline count in brackets, here 4
        // and 1.
        assertEquals("4(离线1)", text(first, R.id.tv_project_num));
        // pulled again, the list is loaded anew, not doubled
        final SmartRefreshLayout srl = (SmartRefreshLayout) main.findViewById(R.id.srl);
        // autoRefresh must start a refresh here, since the first load already finished in
        // projectsTab; the wait then lets it end.
        assertTrue(srl.autoRefresh());
        Backend.until(() -> !srl.isRefreshing());
        // A count of 3 after the refresh shows the rows were replaced; appending would have
        // doubled them.
        assertEquals(3, list.getAdapter().getItemCount());

        first.performClick();
        FacilityUI devices = next(main, FacilityUI.class);
        devices.findViewById(R.id.tv_right).performClick();
        ProjectDetailUI detail = next(devices, ProjectDetailUI.class);
        // The detail screen's views are found through the window's decor view.
        assertEquals("华联购物中心", text(detail.getWindow().getDecorView(), R.id.tv_project_name));
        assertEquals("人员聚集场所", text(detail.getWindow().getDecorView(), R.id.tv_project_type));
        assertEquals("托管", text(detail.getWindow().getDecorView(), R.id.tv_trusteeship_type));
        // The contact phone opens in the dialer through ACTION_DIAL, which needs no call
        // permission.
        detail.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13611112222", dial.getDataString());

        // The archive list is fetched first, so ProjectFileUI starts only after the answer; the
        // wait watches for that start.
        click(detail.findViewById(R.id.tv_file));
        Backend.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ProjectFileUI files = next(detail, ProjectFileUI.class);
        RecyclerView archives = (RecyclerView) files.findViewById(R.id.lv_project);
        View drawing = item(archives, 0);
        assertEquals("项目图纸", text(drawing, R.id.tv_type));
        // Each archive row shows one kind: an image archive hides the file list, and a report
        // hides the image list.
        assertEquals(View.GONE, drawing.findViewById(R.id.ll_file).getVisibility());
        item((RecyclerView) drawing.findViewById(R.id.lv_img), 0).performClick();
        Intent big = shadowOf(files).getNextStartedActivity();
        assertEquals(BIgImageUI.class.getName(), big.getComponent().getClassName());
        // BIgImageUI gets the tapped position and the row's whole image list through JumpKey
        // extras.
        assertEquals(0, JumpKey.getImgPosition(big));
        assertEquals(Arrays.asList(Backend.url() + "img/p1.png"), JumpKey.getImg(big));

        View report = item(archives, 1);
        assertEquals("项目报告", text(report, R.id.tv_type));
        assertEquals(View.GONE, report.findViewById(R.id.ll_image).getVisibility());
        item((RecyclerView) report.findViewById(R.id.lv_file), 0).performClick();
        // Tapping a file asks before downloading; the download starts only on btn_ok.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否下载电气火灾监控系统检测报告.pdf", text(ask.getWindow().getDecorView(), R.id.tv_info));
        ask.findViewById(R.id.btn_ok).performClick();
        DownloadManager downloads = (DownloadManager) files.getSystemService(Context.DOWNLOAD_SERVICE);
        // The DownloadManager shadow records requests, so the test checks one request with the
        // file's URL instead of a real download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Backend.url() + "img/r1.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("正在下载请到Download/wit/file/中查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void projectWithoutArchivesSaysSo() {
        Backend.login(Backend.PROJECT_USER, "0");
        MainUI main = projectsTab().get();
        // Position 2 is a project with no archives.
        item((RecyclerView) main.findViewById(R.id.lv_project), 2).performClick();
        FacilityUI devices = next(main, FacilityUI.class);
        devices.findViewById(R.id.tv_right).performClick();
        final ProjectDetailUI detail = next(devices, ProjectDetailUI.class);
        assertEquals("居住出租房、公寓、宿舍", text(detail.getWindow().getDecorView(), R.id.tv_project_type));
        click(detail.findViewById(R.id.tv_file));
        // The no-archives message shows in the detail's content view, and no screen is started.
        Backend.until(() -> Views.shows(detail.findViewById(android.R.id.content), "暂无项目档案"));
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void staffSeesTheirProjectsWithoutTypes() {
        // Staff log in with usertype "1", and their list holds two projects.
        Backend.login(Backend.STAFF_USER, "1");
        MainUI main = projectsTab().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.lv_project);
        assertEquals(2, list.getAdapter().getItemCount());
        // Type rows are hidden for staff, both in the list and in the detail.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.ll_type).getVisibility());
        item(list, 0).performClick();
        FacilityUI devices = next(main, FacilityUI.class);
        devices.findViewById(R.id.tv_right).performClick();
        ProjectDetailUI detail = next(devices, ProjectDetailUI.class);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_type).getVisibility());
    }

    /** MainUI on its projects tab, the list loaded. */
    static ActivityController<MainUI> projectsTab() {
        ActivityController<MainUI> controller = Robolectric.buildActivity(MainUI.class).setup();
        MainUI main = controller.get();
        main.findViewById(R.id.rb_project).performClick();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.lv_project);
        // Returns only once the project list has rows, so callers can tap items straight away.
        Backend.until(() -> list.getAdapter().getItemCount() > 0);
        return controller;
    }

}
