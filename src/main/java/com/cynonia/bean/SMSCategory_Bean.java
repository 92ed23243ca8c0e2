/*
 * Serializable record for one SMS category: a numeric id, a display name and icon bytes, filled
 * from TYPE_OF_SMS rows and read by the category list.
 */
package com.cynonia.bean;

import java.io.Serializable;

public class SMSCategory_Bean implements Serializable {

	int TYPE_OF_ID;
	String TYPE_OF_CATEGORY;
	byte[] ICON_CATEGORY;

	public int getTYPE_OF_ID() {
		return TYPE_OF_ID;
	}

	public void setTYPE_OF_ID(int tYPE_OF_ID) {
		TYPE_OF_ID = tYPE_OF_ID;
	}

	public String getTYPE_OF_CATEGORY() {
		return TYPE_OF_CATEGORY;
	}

	public void setTYPE_OF_CATEGORY(String tYPE_OF_CATEGORY) {
		TYPE_OF_CATEGORY = tYPE_OF_CATEGORY;
	}

	public byte[] getICON_CATEGORY() {
		return ICON_CATEGORY;
	}

	public void setICON_CATEGORY(byte[] iCON_CATEGORY) {
		ICON_CATEGORY = iCON_CATEGORY;
	}
}
