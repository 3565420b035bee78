/*
 * Holds language and area choices as names, long masks and selected indexes, plus a date mode,
 * with plain accessors and no checks; nothing is set on construction, so strings start null and
 * numbers 0.
 */
package com.bradalor.cirrus.viewdata;

public class WizardLanguageAndArea {

	private String language;
	private String area;

	/**
	 * Both masks are 64-bit longs, so values beyond the int range are kept intact.
	 */
	private long LanguageMask;
	private long AreaMask;

	private int selLanguage;
	private int selArea;
	private int dateMode;

	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public long getLanguageMask() {
		return LanguageMask;
	}
	public void setLanguageMask(long languageMask) {
		LanguageMask = languageMask;
	}
	public long getAreaMask() {
		return AreaMask;
	}
	public void setAreaMask(long areaMask) {
		AreaMask = areaMask;
	}
	public int getSelLanguage() {
		return selLanguage;
	}
	public void setSelLanguage(int selLanguage) {
		this.selLanguage = selLanguage;
	}
	public int getSelArea() {
		return selArea;
	}
	public void setSelArea(int selArea) {
		this.selArea = selArea;
	}
	public int getDateMode() {
		return dateMode;
	}
	public void setDateMode(int dateMode) {
		this.dateMode = dateMode;
	}
}
