/*
 * Mapping entry for one device uid, with a default interval of 1, the sound name "default" and two
 * fixed encoded payload strings.
 */
package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

/**
 * 映射关系Bean类
 */
public class SyncMappingBean {
	public int interval = 1;
	public String sound = "default";
	/**
	 * This class never decodes or changes either payload string.
	 */
	public String payload_info = "eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0";
	public String payload_info_default = "eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==";
	public String uid;

	/**
	 * The argument did is stored as uid.
	 */
	public SyncMappingBean(String did) {
		this.uid = did;
	}
}
