/*
 * Each call starts a new background thread, so concurrent requests run in parallel. The threads
 * read context to open the database and report to handler with what 1 for provinces and 2 for
 * cities.
 */
package com.renlatix.xdzs.account.db;

import android.content.Context;
import android.os.Handler;

public class RegionLoader {

    Handler handler;
    Context context;

    public RegionLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void loadProvinces() {
        new ProvinceLoadThread(this).start();
    }

    public void loadCities(String parentId) {
        new CityLoadThread(this, parentId).start();
    }

    public void loadChildRegions(String parentId) {
        new ChildRegionLoadThread(this, parentId).start();
    }

}
