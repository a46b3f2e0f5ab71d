/*
 * Gson target for the apply-status answer; MainActivity reads ret and the status string inside
 * data.
 */
package com.example.yqzyb.main.registered.bean;

/**
 * 申请状态：0 未申请，1 审核中，2 审核未通过
 */
public class CheckIfApplyBean {

	private int ret;
	private DataBean data;

	public int getRet() {
		return ret;
	}

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		private String status;

		public String getStatus() {
			return status;
		}
	}
}
