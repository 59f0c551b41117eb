/*
 * Wires ParkCarLifeService's two view fields to its layout. bind looks up rv_car_life and
 * list_no_data as required views in the given source and casts them to the field types, and unbind
 * sets both fields back to null.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import butterknife.ButterKnife;

import com.lanlatro.epark.xiangyang.R;

public class ParkCarLifeService$$ViewBinder<T extends ParkCarLifeService> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_car_life, "field 'recyclerView'"), R.id.rv_car_life, "field 'recyclerView'");
        target.listNoDataView = finder.castView(finder.findRequiredView(source, R.id.list_no_data, "field 'listNoDataView'"), R.id.list_no_data, "field 'listNoDataView'");
    }
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.listNoDataView = null;
    }
}
