package panther.util.general;

import panther.util.crypto.DesEdeEncryption;

/**
 * Encryption of the session-info payload with the shared key. Failures, such as a
 * GeneralSecurityException for a wrong key, reach the caller unwrapped.
 */
public class EncryptionUtils {
	public static byte[] desEncrypt(byte[] data) throws Exception {
		return new DesEdeEncryption(Constants.DES_ENCRYPTION_SCHEME, Constants.DEFAULT_KEY).encrypt(data);
	}

	public static byte[] desDecrypt(byte[] data) throws Exception {
		return new DesEdeEncryption(Constants.DES_ENCRYPTION_SCHEME, Constants.DEFAULT_KEY).decrypt(data);
	}
}
