/*
 * Checks that the string encryption takes its settings from the encrypted preferences store. The
 * test writes a prefix length, a 16-byte key and a 16-byte IV to that store, encrypts a word, and
 * decrypts the result with a plain AES/CBC cipher. The output is a prefix of the stored length
 * followed by Base64 ciphertext, and the decrypted text carries the same prefix before the word.
 * Last, the test reads the same file as ordinary preferences to see that the key does not appear
 * there in the clear.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.albelor.ludorewards.utils.UtilsEncryptDecrypt;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Config(application = Application.class)
public class EncryptedPreferencesTest extends AppTestBase {

    @Test
    public void keysStoredAsInitDataStoresThemEncryptTheLoginDataSet() throws Exception {
        initParse();
        // written as AppRepository.getInitData writes initData's answer
        SharedPreferences stored = EncryptedSharedPreferences.create("encryptedPreferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        // dynamicKeyLength 3 is why the checks below split the output after its third character.
        stored.edit().putString("customKey", "0123456789").putInt("dynamicKeyLength", 3)
                .putString("key", "ludorewardsKey16").putString("initVector", "ludorewardsIV016").apply();

        String encrypted = new UtilsEncryptDecrypt().encrypt("device");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("ludorewardsKey16".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("ludorewardsIV016".getBytes(StandardCharsets.UTF_8)));
        // Skipping the prefix leaves only the Base64 body, and decrypting it with the same key and
        // IV must give the prefix back in front of the word; if the prefix were "abc", the
        // plaintext would be "abcdevice".
        String plain = new String(cipher.doFinal(Base64.decode(encrypted.substring(3), Base64.DEFAULT)), StandardCharsets.UTF_8);
        assertEquals(encrypted.substring(0, 3) + "device", plain);
        // The encrypted store is backed by an ordinary preferences file of the same name, so
        // reading that file directly shows what is kept on disk.
        String raw = context().getSharedPreferences("encryptedPreferences", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw, raw.contains("ludorewardsKey16"));
    }
}
