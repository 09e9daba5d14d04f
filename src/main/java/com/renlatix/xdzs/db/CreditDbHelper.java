/*
 * Configures the xUtils database named creditAssistant at version 1, stored at the app's database
 * path for that name, and registers itself as the upgrade listener so version changes reach
 * onUpgrade.
 */
package com.renlatix.xdzs.db;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;

/**
 * 数据库配置
 */
public class CreditDbHelper extends DbUtils.DaoConfig implements DbUtils.DbUpgradeListener {

    public CreditDbHelper(Context context) {
        super(context);
        // Kept for the toast shown in onUpgrade.
        this.context = context;
        setDbName("creditAssistant");
        setDbVersion(1);
        setDbDir(context.getDatabasePath("creditAssistant").getPath());
        setDbUpgradeListener(this);
    }

    private Context context;


    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            Toast.makeText(context, "版本更新了。。。。。", Toast.LENGTH_SHORT).show();
        }
    }
}
