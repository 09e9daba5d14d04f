/*
 * Serializable page of communique entries that carries a size, a page number, a separate tagPage
 * value and the list of CommuniqueItemEntry items, all read and written through plain getters and
 * setters.
 */
package com.renlatix.xdzs.assistant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommuniqueEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	private int size;
	private int pageNum;
	/**
	 * Starts as an empty list, so the no-argument constructor never leaves it null; the
	 * three-argument constructor and setList replace it with the caller's list reference, which
	 * may be null.
	 */
	private List<CommuniqueItemEntry> list = new ArrayList<CommuniqueItemEntry>();
	private int tagPage;
	public CommuniqueEntry() {
	}
	public CommuniqueEntry(int size, int pageNum,
			List<CommuniqueItemEntry> list) {
		this.size = size;
		this.pageNum = pageNum;
		this.list = list;
	}
	/**
	 * tagPage is left out of this text.
	 */
	@Override
	public String toString() {
		return "CommuniqueEntry [size=" + size + ", pageNum=" + pageNum
				+ ", list=" + list + "]";
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public List<CommuniqueItemEntry> getList() {
		return list;
	}
	public void setList(List<CommuniqueItemEntry> list) {
		this.list = list;
	}
	public int getTagPage() {
		return tagPage;
	}
	public void setTagPage(int tagPage) {
		this.tagPage = tagPage;
	}
}
