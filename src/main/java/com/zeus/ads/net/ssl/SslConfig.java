package com.zeus.ads.net.ssl;

/**
 * 用于配置SSL Keystore以及Certificate信息
 */
public class SslConfig {
    /**
     * Keystore文件格式
     */
    public static final String KEYSTORE_TYPE = "BKS";
    /**
     * Keystore文件的文件名，该文件保存在assets下
     */
    public static final String CLIENT_KEYSTORE_FILE = "client.bks";
    /**
     * Keystore文件中Entry的密码
     */
    public static final String CLIENT_KEYSTORE_PASSWORD = "<password>";
    /**
     * Certificate的文件名，该文件保存在assets下
     */
    public static final String SERVER_CERT_FILE = "server.cer";
    /**
     * Certificate的密码
     */
    public static final String SERVER_CERT_PASSWORD = "<password>";
}
