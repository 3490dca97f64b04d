/*
 * Maps integer codes to QR display types.
 */
package com.taltevo.android.plugin.accesscontrol.common;

public enum AccessControlQrDisplayType {

	QR_DISPLAY_LINGLING(0),
	QR_DISPLAY_ZUOLIN(1),
	QR_DISPLAY_HUARUN(2),
	QR_DISPLAY_ZUOLIN_V2(3),
	;
	
	private int code;

	private AccessControlQrDisplayType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns null for a null or unmatched code; otherwise the first constant whose code equals
	 * the unboxed value, e.g. 3 yields QR_DISPLAY_ZUOLIN_V2.
	 */
	public static AccessControlQrDisplayType fromCode(Integer code) {
		if(code != null) {
			for(AccessControlQrDisplayType res : AccessControlQrDisplayType.values()) {
				if(res.getCode() == code) {
					return res;
				}
			}
		}
		return null;
	}
}
