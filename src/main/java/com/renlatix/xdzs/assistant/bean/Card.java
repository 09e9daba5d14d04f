/*
 * Serializable holder for one question-and-answer pair; both fields are plain mutable strings with
 * no validation, so either may be null.
 */
package com.renlatix.xdzs.assistant.bean;

import java.io.Serializable;

/**
 * 卡片实体类
 */
public class Card implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ask;
	private String answer;
	/**
	 * The first argument is stored as ask and the second as answer, whatever the parameter names
	 * suggest.
	 */
	public Card(String name,String phone){
		this.ask=name;
		this.answer=phone;
	}
	public String getAsk() {
		return ask;
	}
	public void setAsk(String ask) {
		this.ask = ask;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
}
