/*
 * Serializable title and URL pair for one communique entry, used as the element type of
 * CommuniqueEntry's list; neither field is checked.
 */
package com.renlatix.xdzs.assistant.bean;

import java.io.Serializable;

public class CommuniqueItemEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String url;
	public CommuniqueItemEntry() {
	}
	public CommuniqueItemEntry(String title, String url) {
		this.title = title;
		this.url = url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * List.toString calls this for each element, so it shapes the list part of CommuniqueEntry's
	 * text.
	 */
	@Override
	public String toString() {
		return "CommuniqueItemEntry [title=" + title + ", url=" + url + "]";
	}
}
