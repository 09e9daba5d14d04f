/*
 * Worker thread that reads the regions whose parent_id equals the given id from the local REGION
 * table and hands them to the loader's Handler, keeping the query off the UI thread. Each row
 * becomes a Region carrying its id, its name and the parent id passed in.
 */
package com.renlatix.xdzs.account.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;

class CityLoadThread extends Thread{
	final RegionLoader loader;
	private final String parentId;
	/** 发给handler的消息what，市为2 */
	int what = 2;
	
	CityLoadThread(RegionLoader loader, String parentId) {
		this.loader = loader;
		this.parentId = parentId;
	}
	
	@Override
	public void run() {
		DatabaseHelper dbHelper = new DatabaseHelper(loader.context);
		dbHelper.open();
		SQLiteDatabase database = dbHelper.getDatabase();
		ArrayList<Region> list = new ArrayList<Region>();
		try {
			String sql = "SELECT id,name FROM REGION WHERE parent_id=?";
			// The id is bound as a query argument rather than concatenated; String.valueOf turns a
			// null parentId into the text "null".
			Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(parentId)});
			Region region;
			while(cursor.moveToNext()){
				region = new Region();
				region.setId(cursor.getString(0));
				region.setName(cursor.getString(1));
				region.setParentId(parentId);
				list.add(region);
			}
			cursor.close();
			dbHelper.close();
			database.close();
			
			// The message with what is sent only when the query finishes. If it throws, the
			// handler receives nothing.
			Message msg = new Message();
			msg.what = what;
			// The receiver must cast msg.obj back to ArrayList<Region>.
			msg.obj = list;
			loader.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
