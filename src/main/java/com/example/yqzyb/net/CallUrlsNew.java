/*
 * Maps endpoint paths to full URLs built on two base addresses. getUrl prefixes the path with
 * PFURL, which includes the "Home/" segment, and getUrlHome prefixes it with the root PFURLHOME.
 * Both bases are public static fields, so reassigning one changes every URL built afterwards.
 */
package com.example.yqzyb.net;

/**
 * url地址管理
 */
public enum CallUrlsNew {

	UPDATE("Version/index"),//获取版本信息
	LOGIN("Login/index"),//登录
	SMS("Login/sendSms"),//发送验证码
	PROBLEM("Login/problem"),//问题反馈
	NOPROBLEM("Login/normalProblem"),//常见问题
	CATEGORY("Category/index"),//获取分类信息
	PRODUCTLIST("Productlist/index"),
	FASTLIST("Category/fastList"),//获取急速贷款id
	NEWLIST("Category/newList"),
	BIGLIST("Category/bigList"),
	XINLIST("Category/xinList"),//获取信用贷款id
	PRODINFO("Productlist/prodinfo"),//获取列表详细数据接口
	APPLY("Category/apply"),//点击立即申请（获取申请的产品链接时接口）
	BASICONF("Apply/basiConf"),
	STATUS("Apply/checkStatus"),//查询借款状态接口
	SUBAPPLY("Apply/subApply"),//提交借款接口
	APPLYINDEX("Apply/index"),//获取提交借款信息接口
	SELECTIMG("Apply/selectImg"),
	APPLYIMG("Apply/uploadImg"),//上传图片
	SUBMITINFO("Apply/submitInfo"),

	/**
	 * UPLOAD.getUrlHome() yields PFURLHOME followed by "upload.php", without the "Home/" segment.
	 */
	UPLOAD("upload.php"),//上传接口

	ABOUT("Login/aboutUs"),//关于我们的url地址
	CHANGESTATUS("Apply/changeStatus"),//修改申请状态
	TEST("Index/index");

	public static String PFURL = "http://203.0.113.10/Home/";
	public static String PFURLHOME = "http://203.0.113.10/";

	private String url = "";

	CallUrlsNew(String url) {
		this.url = url;
	}

	/**
	 * Mutates a shared enum constant, which affects all later getUrl and getUrlHome calls.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	// getUrl方法
	public String getUrl() {
		return new StringBuffer(PFURL).append(this.url).toString().trim();
	}

	// getUrl方法
	public String getUrlHome() {
		// Used for paths served from the root rather than under "Home/".
		return new StringBuffer(PFURLHOME).append(this.url).toString().trim();
	}

}
