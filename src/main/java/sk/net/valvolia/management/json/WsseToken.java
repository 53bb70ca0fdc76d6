/*
 * Builds one WSSE UsernameToken per instance. The constructor fixes the nonce, the creation time
 * and the digest, and the two getters return the header values to send with a request.
 */
package sk.net.valvolia.management.json;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * WSSE UsernameToken: a fresh nonce and creation time, with the password sent only as
 * Base64(SHA-1(nonce + created + password)).
 */
public class WsseToken {

	private final String username;
	private final String nonce;
	private final String created;
	private final String passwordDigest;

	public WsseToken(String username, String password) {
		this.username = username;
		// Sixteen random bytes. The digest uses these raw bytes, while the header carries their
		// Base64 text.
		byte[] nonceBytes = new byte[16];
		new SecureRandom().nextBytes(nonceBytes);
		// UTC time to the second with a literal Z suffix, formatted in the US locale so the digits
		// stay ASCII.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		created = format.format(new Date());
		nonce = Base64.encodeToString(nonceBytes, Base64.NO_WRAP);
		try {
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			sha1.update(nonceBytes);
			sha1.update((created + password).getBytes("UTF-8"));
			passwordDigest = Base64.encodeToString(sha1.digest(), Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			// SHA-1 and UTF-8 are required on every Java platform, so their absence is treated as
			// an impossible state.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getAuthorizationHeader() {
		return "WSSE profile=\"UsernameToken\"";
	}

	public String getWsseHeader() {
		return "UsernameToken Username=\"" + username + "\", PasswordDigest=\"" + passwordDigest
				+ "\", Nonce=\"" + nonce + "\", Created=\"" + created + "\"";
	}

}
