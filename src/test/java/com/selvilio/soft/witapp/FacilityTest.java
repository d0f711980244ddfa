/*
 * Tests the device list of a project and holds the helpers the other Facility tests call.
 * openProject goes from MainUI's projects tab to a loaded FacilityUI. snos reads serial numbers in
 * adapter order, texts joins the texts of views, and banner waits for a message. The sorting test
 * counts the adapter's onChanged calls to know when each re-sorted list has arrived. It then
 * checks the order key and type the presenter holds and the resulting order. It changes a device's
 * remark through UpDevInfo.php and sets it again in a finally block.
 */
package com.selvilio.soft.witapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvilio.soft.witapp.module.facility.FacilityAdapter;
import com.selvilio.soft.witapp.module.facility.FacilityDetailUI;
import com.selvilio.soft.witapp.module.facility.FacilityUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.net.bean.FacilityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selvilio.soft.witapp.Views.click;
import static com.selvilio.soft.witapp.Views.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The devices of a project (FacilityUI), reached from the project list; sorting. Also the helpers of the Facility* tests. */
@RunWith(RobolectricTestRunner.class)
public class FacilityTest {

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
    }

    @Test
    public void projectListOpensItsDevicesAndADeviceItsDetail() {
        FacilityUI ui = openProject(2);
        // The project at position 2 holds exactly these two devices, in this order, on first load.
        assertEquals(Arrays.asList("WIT20260007", "WIT20260008"), snos(ui));
        RecyclerView list = (RecyclerView) ui.findViewById(R.id.lv_facility);
        View first = item(list, 0);
        // texts joins the views' texts with single spaces in the order of the ids, so the row
        // reads model, status, remark, address and insert time.
        assertEquals("三相 在线 1号楼总配电箱 1号楼一层 2026-08-22 08:00:00", texts(first, R.id.tv_id, R.id.tv_status,
                R.id.tv_remark, R.id.tv_address, R.id.tv_inset_time));
        // The second row shows its offline state in both tv_status and tv_status2.
        assertEquals("单相 离线 离线", texts(item(list, 1), R.id.tv_id, R.id.tv_status, R.id.tv_status2));

        item(list, 1).performClick();
        Intent detail = shadowOf(ui).getNextStartedActivity();
        assertEquals(FacilityDetailUI.class.getName(), detail.getComponent().getClassName());
        assertEquals("WIT20260008", detail.getStringExtra("sno"));
    }

    @Test
    public void sortsByModelStateAndPlace() {
        // remarks that sort against the ids: by remark 8 comes first, by state and time 7
        Backend.post("UpDevInfo.php", Backend.session() + "&sno=WIT20260008&address=2号楼一层&remark=0号楼总配电箱&imgids=");
        try {
            final FacilityUI ui = openProject(2);
            // A one-element array, so the anonymous observer can raise a count that sort reads.
            final int[] answers = {0};
            ((RecyclerView) ui.findViewById(R.id.lv_facility)).getAdapter().registerAdapterDataObserver(
                    new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            answers[0]++;
                        }
                    });
            String[] byRemark = {"WIT20260008", "WIT20260007"};
            // tv_xh sorts by remark ascending, where the remark starting with 0 puts WIT20260008
            // first.
            sort(ui, answers, R.id.tv_xh, "remark asc", byRemark);
            sort(ui, answers, R.id.tv_zt, "status desc", byRemark);
            sort(ui, answers, R.id.tv_wz, "inserttime asc", "WIT20260007", "WIT20260008");
            // A second click on tv_wz flips inserttime from asc to desc, reversing the order of
            // the previous step.
            sort(ui, answers, R.id.tv_wz, "inserttime desc", byRemark);
        } finally {
            // Runs whether or not the sorting checks pass, so later tests do not see the changed
            // remark.
            Backend.post("UpDevInfo.php", Backend.session() + "&sno=WIT20260008&address=2号楼一层&remark=2号楼总配电箱&imgids=");
        }
    }

    private static void sort(FacilityUI ui, final int[] answers, int column, String sent, String... snos) {
        // The count is taken before the click, so only a list change that follows this click ends
        // the wait; the presenter's orderKey and orderType are read once that change has landed.
        final int before = answers[0];
        click(ui.findViewById(column));
        Backend.until(() -> answers[0] > before);
        assertEquals(sent, ui.getPresenter().orderKey + " " + ui.getPresenter().orderType);
        assertEquals(Arrays.asList(snos), snos(ui));
    }

    /** MainUI, the projects tab, a click on the project at the position: the device list it opens, loaded. */
    static FacilityUI openProject(int position) {
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        main.findViewById(R.id.rb_project).performClick();
        final RecyclerView projects = (RecyclerView) main.findViewById(R.id.lv_project);
        // Waits for all three projects, so that the position clicked below exists.
        Backend.until(() -> projects.getAdapter().getItemCount() == 3);
        item(projects, position).performClick();
        // Robolectric records the intent MainUI started without launching it, so FacilityUI is
        // built from that intent here.
        final FacilityUI ui = Robolectric.buildActivity(FacilityUI.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // An empty list counts as not yet loaded, so a project with no devices would leave this
        // wait unmet.
        Backend.until(() -> !snos(ui).isEmpty());
        return ui;
    }

    static List<String> snos(FacilityUI ui) {
        List<String> snos = new ArrayList<>();
        for (FacilityBean.Facility f : ((FacilityAdapter) ((RecyclerView) ui.findViewById(R.id.lv_facility)).getAdapter()).getList()) {
            snos.add(f.sno);
        }
        return snos;
    }

    static String texts(View view, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Every id must name a TextView inside the view; an id that is not found makes the
            // cast and the getText call fail.
            out.append(out.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** Waits for a TopMessage banner with the text over the activity. */
    static void banner(final Activity activity, final String text) {
        Backend.until(() -> Views.banner(activity, text) != null);
    }

}
