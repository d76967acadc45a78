/*
 * Builds a TLS SSLSocketFactory for mutual authentication. The certificates passed in form the
 * whole trust store, and a client key pair from a BKS keystore in the assets is presented to the
 * server. getSocketFactory opens the server certificate asset and hands it to createSocketFactory.
 * Each of them returns null if its steps throw.
 */
package com.zeus.ads.net.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 用于生成SSLSocketFactory的辅助类
 */
public class SslHelper {

	/**
	 * 建立安全互联传输连接所需的SSLSocketFactory对象
	 * 
	 * @param context
	 *            用于打开本地BKS文件
	 * @param certificates
	 *            受信任的服务器证书
	 * @return SSLSocketFactory对象
	 */
	private static SSLSocketFactory createSocketFactory(Context context,
			InputStream... certificates) {
		SSLSocketFactory factory = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			KeyStore keyStore = KeyStore
					.getInstance(KeyStore.getDefaultType());
			// Loading with null initializes an empty keystore, which must happen before any
			// entries can be set.
			keyStore.load(null);
			int index = 0;
			for (InputStream certificate : certificates) {
				// Each certificate is stored under its index as alias, "0", "1" and so on, and its
				// stream is closed once parsed.
				keyStore.setCertificateEntry(Integer.toString(index++),
						cf.generateCertificate(certificate));

				if (certificate != null) {
					try {
						certificate.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			SSLContext sslContext = SSLContext.getInstance("TLS");
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);

			/**
			 * 加载客户端keystore时，需要为KEYSTORE指定类型、keystore对应的InputStream、keystore密码
			 */
			KeyStore clientKS = KeyStore.getInstance(SslConfig.KEYSTORE_TYPE);
			// The keystore is read from the assets in the BKS format set in SslConfig.
			clientKS.load(context.getAssets()
					.open(SslConfig.CLIENT_KEYSTORE_FILE),
					SslConfig.CLIENT_KEYSTORE_PASSWORD.toCharArray());
			// These key managers present the client key during the handshake, while the trust
			// managers accept only servers that chain to the given certificates.
			KeyManagerFactory clientKeyManager = KeyManagerFactory
					.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The same configured password unlocks both the keystore file and the private key
			// entries inside it.
			clientKeyManager.init(clientKS,
					SslConfig.CLIENT_KEYSTORE_PASSWORD.toCharArray());

			/**
			 * 用我们之前的KEYSTORE实例初始化SSLContext，这样SSLContext便会信任这个KEYSTORE
			 */
			sslContext.init(clientKeyManager.getKeyManagers(),
					trustManagerFactory.getTrustManagers(), new SecureRandom());
			factory = sslContext.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return factory;
	}

	/**
	 * 该方法生成一个默认的SSLSocketFactory，该工厂向服务器提供安全互联传输的客户端证书
	 * 
	 * @param context
	 *            用于打开本地BKS文件，该BKS文件用于存放客户端证书
	 * @return 默认的SSLSocketFactory对象
	 */
	public static SSLSocketFactory getSocketFactory(Context context) {
		SSLSocketFactory ssf = null;
		try {
			ssf = createSocketFactory(context, context.getAssets().open(
					SslConfig.SERVER_CERT_FILE));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ssf;
	}

}
