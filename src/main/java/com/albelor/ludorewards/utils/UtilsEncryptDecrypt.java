/*
 * Encrypts a string with AES/CBC/PKCS5Padding, using a key, an IV, a character pool and a prefix
 * length read from EncryptedSharedPreferences on every call. A random prefix drawn from the pool
 * is encrypted together with the value, and the same prefix is also placed in clear before the
 * Base64 result. The four fields are overwritten by each call.
 */
package com.albelor.ludorewards.utils;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.parse.Parse;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilsEncryptDecrypt {

    String key, initVector;
    String customKey;
    int dynamicKeyLength;

    public UtilsEncryptDecrypt() {
    }

    public String encrypt(String value) {
        try {
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    "encryptedPreferences",
                    masterKeyAlias,
                    Parse.getApplicationContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            customKey = sharedPreferences.getString("customKey", "");
            dynamicKeyLength = sharedPreferences.getInt("dynamicKeyLength", 0);
            key = sharedPreferences.getString("key", "");
            initVector = sharedPreferences.getString("initVector", "");

        } catch (Exception e) {
            // If the preferences cannot be opened or read, the method returns an empty string,
            // unlike the null returned when encryption itself fails.
            return "";
        }

        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes(StandardCharsets.UTF_8));
            // AES accepts only 16, 24 or 32 byte keys, and CBC needs a 16 byte IV, so the stored
            // strings must have those UTF-8 byte lengths or init throws.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

            String dynamicKey = getDynamicKey(dynamicKeyLength);
            String encodedString = Base64.encodeToString(cipher.doFinal((dynamicKey + value).getBytes()), Base64.DEFAULT);

            // Example: with dynamicKeyLength 3 and prefix "cab", the output is "cab" followed by
            // the Base64 of the encrypted "cab" plus value.
            return dynamicKey+encodedString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private String getDynamicKey(int length){
        StringBuilder dynamicKey = new StringBuilder();

        Random random = new Random();
        for(int i =0; i < length; i++){
            // Indices come only from 0 to 9, so customKey needs at least ten characters. Otherwise
            // charAt throws and encrypt returns null.
            dynamicKey.append(customKey.charAt(random.nextInt(10)));
        }

        return dynamicKey.reverse().toString();
    }
}
