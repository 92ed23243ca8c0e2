/*
 * Serializable record for one message: its ID, the TYPE_OF_ID of its category, an integer FAVORITE
 * flag and the text. It is filled from SMS table rows, and getSMS supplies the text shown in
 * message lists.
 */
package com.cynonia.bean;

import java.io.Serializable;

public class SMS_Bean implements Serializable {

	int ID;
	int TYPE_OF_ID;
	int FAVORITE;
	String SMS;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getTYPE_OF_ID() {
		return TYPE_OF_ID;
	}

	public void setTYPE_OF_ID(int tYPE_OF_ID) {
		TYPE_OF_ID = tYPE_OF_ID;
	}

	public int getFAVORITE() {
		return FAVORITE;
	}

	public void setFAVORITE(int fAVORITE) {
		FAVORITE = fAVORITE;
	}

	public String getSMS() {
		return SMS;
	}

	public void setSMS(String sMS) {
		SMS = sMS;
	}
}
