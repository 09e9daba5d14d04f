// Stand-in for xUtils' DbUtils (library not served): opens the configured SQLite file and calls the
// upgrade listener when an existing database's version differs from the configured one.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DbUtils {

	private final SQLiteDatabase database;

	private DbUtils(DaoConfig config) {
		File file = config.dbDir != null ? new File(config.dbDir, config.dbName)
				: config.context.getDatabasePath(config.dbName);
		file.getParentFile().mkdirs();
		database = SQLiteDatabase.openOrCreateDatabase(file, null);
		int oldVersion = database.getVersion();
		// With no listener the old tables stay here, while xUtils drops the whole database in that
		// case.
		if (oldVersion != config.dbVersion) {
			// 版本 0 是新建的库，不算升级
			if (oldVersion != 0 && config.dbUpgradeListener != null) {
				config.dbUpgradeListener.onUpgrade(this, oldVersion, config.dbVersion);
			}
			database.setVersion(config.dbVersion);
		}
	}

	public static DbUtils create(DaoConfig daoConfig) {
		// Opens a new instance on every call, whereas xUtils' create reuses one DbUtils per
		// database name.
		return new DbUtils(daoConfig);
	}

	/** 数据库配置 */
	public static class DaoConfig {
		private final Context context;
		private String dbName;
		private int dbVersion;
		private String dbDir;
		private DbUpgradeListener dbUpgradeListener;

		public DaoConfig(Context context) {
			this.context = context;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}

		public void setDbDir(String dbDir) {
			this.dbDir = dbDir;
		}

		public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
			this.dbUpgradeListener = dbUpgradeListener;
		}
	}

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, int oldVersion, int newVersion);
	}
}
