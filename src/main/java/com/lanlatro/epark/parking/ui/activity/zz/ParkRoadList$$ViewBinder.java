/*
 * Connects four row views of ParkRoadList to its onViewClick method. bind finds each required view
 * by id and gives it its own debouncing listener, which holds the target and forwards the clicked
 * view. onViewClick then tells the rows apart by view id. No fields are assigned, so unbind has
 * nothing to clear.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlatro.epark.xiangyang.R;

public class ParkRoadList$$ViewBinder<T extends ParkRoadList> implements ButterKnife.ViewBinder<T> {
    /**
     * The four listener classes differ only in name. Each keeps the activity passed at bind time
     * and calls onViewClick from doClick, which DebouncingOnClickListener invokes when it accepts
     * a click.
     */
    class PayBackClickListener extends DebouncingOnClickListener {
        final ParkRoadList target;

        PayBackClickListener(ParkRoadList parkRoadList) {
            this.target = parkRoadList;
        }

        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }

    class PayOthersClickListener extends DebouncingOnClickListener {
        final ParkRoadList target;

        PayOthersClickListener(ParkRoadList parkRoadList) {
            this.target = parkRoadList;
        }

        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }

    class ToParkClickListener extends DebouncingOnClickListener {
        final ParkRoadList target;

        ToParkClickListener(ParkRoadList parkRoadList) {
            this.target = parkRoadList;
        }

        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }

    class StopRecordClickListener extends DebouncingOnClickListener {
        final ParkRoadList target;

        StopRecordClickListener(ParkRoadList parkRoadList) {
            this.target = parkRoadList;
        }

        public void doClick(View view) {
            this.target.onViewClick(view);
        }
    }

    /**
     * findRequiredView throws if a row id is missing from the layout, and names the method in its
     * message.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.rl_pay_back, "method 'onViewClick'")).setOnClickListener(new PayBackClickListener(target));
        ((View) finder.findRequiredView(source, R.id.rl_pay_others, "method 'onViewClick'")).setOnClickListener(new PayOthersClickListener(target));
        ((View) finder.findRequiredView(source, R.id.rl_to_park, "method 'onViewClick'")).setOnClickListener(new ToParkClickListener(target));
        ((View) finder.findRequiredView(source, R.id.rl_stop_record, "method 'onViewClick'")).setOnClickListener(new StopRecordClickListener(target));
    }

    public void unbind(T t) {
    }
}
