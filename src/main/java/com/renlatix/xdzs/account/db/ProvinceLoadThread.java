/*
 * Worker thread that loads the top-level regions, those whose parent_id is '1', and posts them to
 * the loader's Handler with what set to 1.
 */
package com.renlatix.xdzs.account.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;

class ProvinceLoadThread extends Thread{
	final RegionLoader loader;

	ProvinceLoadThread(RegionLoader loader){
		this.loader = loader;
	}

	@Override
	public void run() {
		DatabaseHelper dbHelper = new DatabaseHelper(loader .context);
		dbHelper.open();
		SQLiteDatabase database = dbHelper.getDatabase();
		ArrayList<Region> list = new ArrayList<Region>();
		Region region;
		try {
			String sql = "SELECT id,name FROM REGION WHERE parent_id='1'";
			Cursor cursor = database.rawQuery(sql, null);
			while(cursor.moveToNext()){
				region = new Region();
				region.setId(cursor.getString(0));
				region.setName(cursor.getString(1));
				region.setParentId("1");
				list.add(region);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleanup and sending happen after the try block, so a failed query still delivers
		// whatever rows were read, which may be an empty list.
		dbHelper.close();
		database.close();
		Message msg = new Message();
		msg.what = 1;
		msg.obj = list;
		loader.handler.sendMessage(msg);
	}

}
