/*
 * Holds one process-wide DbUtils instance, created lazily from the first config passed in; later
 * calls return that instance and ignore their own config.
 */
package com.renlatix.xdzs.db;

import com.lidroid.xutils.DbUtils;

/**
 * 数据库实例提供者
 */
public class DbProvider {

    private static DbUtils database = null;

    /**
     * @param daoConfig 数据库配置
     * @return 数据库实例
     */
    public static synchronized DbUtils getDatabase(DbUtils.DaoConfig daoConfig) {
        if (database == null) {
            database = DbUtils.create(daoConfig);
        }
        return database;
    }

}
