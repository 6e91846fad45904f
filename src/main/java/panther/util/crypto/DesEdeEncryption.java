/*
 * Encrypts and decrypts bytes or strings with one key fixed at construction, using either triple
 * DES ("DESede") or single DES. The constructor checks the key, builds a key spec, and gets a key
 * factory and cipher that later calls reuse. Each encrypt or decrypt call rebuilds the secret key
 * and re-initializes that shared cipher, so calls on one instance must not overlap. The string
 * forms wrap the byte forms in UTF-8 and MIME Base64, so output from encrypt(String) can be passed
 * straight back to decrypt(String).
 */
package panther.util.crypto;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

import panther.util.general.Constants;

/**
 * Encrypts with DES-EDE or DES
 */
public class DesEdeEncryption {
  protected String encryptionScheme;
  protected String encryptionKey;
  protected KeySpec keySpec;
  protected SecretKeyFactory keyFactory;
  protected Cipher cipher;


  public DesEdeEncryption()
  throws Exception {
    this("DESede", "REPLACE_WITH_ENCRYPTION_KEY_OF_AT_LEAST_24_CHARS");
  }


  public DesEdeEncryption(String encryptionScheme, String encryptionKey)
  throws Exception {
    this.encryptionScheme = encryptionScheme;
    this.encryptionKey = encryptionKey;

    if (encryptionKey == null) {
      throw new IllegalArgumentException("encryption key was null");
    }

    // The length check counts characters of the trimmed key, but the key spec below reads the
    // bytes of the untrimmed UTF-8 encoding.
    if (encryptionKey.trim().length() < Constants.MINIMUM_ENCRYPTION_KEY_LENGTH) {
      throw new IllegalArgumentException(Constants.fillIn(
        "encryption key was less than FOO1 characters", Integer.valueOf(Constants.MINIMUM_ENCRYPTION_KEY_LENGTH)));
    }

    byte[] keyAsBytes = encryptionKey.getBytes("UTF8");

    // DESedeKeySpec reads the first 24 key bytes and DESKeySpec the first 8, and each throws
    // InvalidKeyException if it gets fewer; any other scheme name is rejected.
    if (encryptionScheme.equals("DESede")) {
      keySpec = new DESedeKeySpec(keyAsBytes);
    } else if (encryptionScheme.equals("DES")) {
      keySpec = new DESKeySpec(keyAsBytes);
    } else {
      throw new IllegalArgumentException("Encryption scheme not supported: " + encryptionScheme);
    }

    keyFactory = SecretKeyFactory.getInstance(encryptionScheme);
    cipher = Cipher.getInstance(encryptionScheme);
  }


  public byte[] decrypt(byte[] bytes)
  throws Exception {
    SecretKey key = keyFactory.generateSecret(keySpec);

    cipher.init(Cipher.DECRYPT_MODE, key);

    byte[] plainText = cipher.doFinal(bytes);

    return plainText;
  }


  public String decrypt(String str)
  throws Exception {
    // decode the BASE64 coded message
    byte[] raw = Base64.getMimeDecoder().decode(str);

    return new String(decrypt(raw), "UTF8");
  }


  public byte[] encrypt(byte[] bytes)
  throws Exception {
    SecretKey key = keyFactory.generateSecret(keySpec);

    cipher.init(Cipher.ENCRYPT_MODE, key);

    byte[] cipherText = cipher.doFinal(bytes);

    return cipherText;
  }


  public String encrypt(String str)
  throws Exception {
    return Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(encrypt(str.getBytes("UTF8")));
  }
}
