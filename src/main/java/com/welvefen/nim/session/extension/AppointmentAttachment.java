/*
 * Marks an appointment card message, while NewCustomAttachment handles all storage and
 * serialization of its "value" payload.
 */
package com.welvefen.nim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * @Description: 预约卡片
 */
public class AppointmentAttachment extends NewCustomAttachment {

	public static final String DESC = "[预约]";

	public AppointmentAttachment(JSONObject data) {
		super(CustomAttachmentType.APPOINTMENT,data);
	}
}
