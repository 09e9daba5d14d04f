/*
 * Builds and opens the SQLite region table. onCreate runs only when region.db does not exist yet.
 * It parses the asset line by line and inserts provinces, cities and districts, each with an id
 * from a counter and pointing at its parent's id. Callers must call open() before getDatabase(),
 * which returns null until then.
 */
package com.renlatix.xdzs.account.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 省市区数据库：表REGION(id, name, parent_id)，省的parent_id为'1'。
 * 第一次打开时由assets/region.txt填入，该文件每行一个省：
 * 省名 市名 市名:区县,区县 ...（以空格分隔各市，市名后冒号跟其区县）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String INSERT_SQL = "INSERT INTO REGION (id, name, parent_id) VALUES (?, ?, ?)";

	private final Context context;
	private SQLiteDatabase database;
	/**
	 * Counter behind insert. The first row gets id "2", so the root parent id "1" never matches a
	 * real row, and ids stay unique across all three levels.
	 */
	private int lastId = 1;

	public DatabaseHelper(Context context) {
		super(context, "region.db", null, 1);
		this.context = context;
	}

	public void open() {
		database = getWritableDatabase();
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE REGION (id TEXT PRIMARY KEY, name TEXT, parent_id TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("region.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Example: the line "A B C:x,y" gives province A, city B with no districts, and
				// city C with districts x and y, under ids 2, 3, 4, 5 and 6.
				String[] cities = line.split(" ");
				String provinceId = insert(db, cities[0], "1");
				for (int i = 1; i < cities.length; i++) {
					String[] city = cities[i].split(":");
					String cityId = insert(db, city[0], provinceId);
					if (city.length > 1) {
						for (String district : city[1].split(",")) {
							insert(db, district, cityId);
						}
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable asset aborts table creation with an unchecked exception
			// instead of leaving a half-filled table unnoticed.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 插入一行，返回新行的id
	 */
	private String insert(SQLiteDatabase db, String name, String parentId) {
		String id = String.valueOf(++lastId);
		db.execSQL(INSERT_SQL, new Object[]{id, name, parentId});
		return id;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
