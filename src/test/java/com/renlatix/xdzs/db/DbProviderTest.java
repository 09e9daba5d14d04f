/*
 * Checks that DbProvider returns the very same DbUtils instance for two separate CreditDbHelper
 * objects. It also checks that the database file exists under the creditAssistant database path.
 */
package com.renlatix.xdzs.db;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.renlatix.xdzs.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** 任务 28：数据库只打开一个 */
public class DbProviderTest extends AppTest {

	@Test
	public void sameDatabaseEachCall() {
		Context context = RuntimeEnvironment.getApplication();
		DbUtils db = DbProvider.getDatabase(new CreditDbHelper(context));
		// assertSame requires the same object, not merely an equal one. The database path is
		// treated as a folder that holds a file of the same name.
		assertSame(db, DbProvider.getDatabase(new CreditDbHelper(context)));
		assertTrue(new File(context.getDatabasePath("creditAssistant"), "creditAssistant").isFile());
	}
}
