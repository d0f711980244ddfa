/*
 * Fills the detail screen's two view fields by looking up their ids under a root view, which
 * defaults to the activity window's decor view. It clears those fields again in unbind, which is
 * valid only once per binding.
 */
package com.selvilio.soft.witapp.module.facility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvilio.soft.witapp.R;
import com.github.mikephil.charting.charts.ScatterChart;

public class FacilityStatisticsDetailUI_ViewBinding implements Unbinder {
  private FacilityStatisticsDetailUI target;

  @UiThread
  public FacilityStatisticsDetailUI_ViewBinding(FacilityStatisticsDetailUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityStatisticsDetailUI_ViewBinding(FacilityStatisticsDetailUI target, View source) {
    this.target = target;

    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    // findRequiredViewAsType throws if the id is absent or the view is not a ScatterChart, and the
    // quoted text names the field in the error message.
    target.scatter_chart = Utils.findRequiredViewAsType(source, R.id.scatter_chart, "field 'scatter_chart'", ScatterChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityStatisticsDetailUI target = this.target;
    // Nulling target below marks the binding as spent, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_header = null;
    target.scatter_chart = null;
  }
}
