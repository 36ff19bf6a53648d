/*
 * Provides a base URL, read once at class load from system property zfive.baseUrl with a fallback,
 * plus endpoint paths.
 */
package study.three.zfive.entity;

public class ApiConfig {
    public final static String baseUrl = System.getProperty("zfive.baseUrl", "http://203.0.113.10/m/");
    public final static String queryConfigByKey = "api/queryConfigByKey";
    public final static String getPolicyInfo = "api/getPolicyInfo";
}
