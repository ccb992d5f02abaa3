/*
 * Turns a string into bytes by XORing each character with a byte derived from the key, and turns
 * such bytes back into a string with the same XOR. Both directions derive the key bytes from the
 * key and the data length alone. Revealing with the same key therefore returns the original text,
 * for characters whose codes fit in one byte.
 */
package com.seltatix.NomNomCoreSDK.Core;

public class Obfuscator {

    private String key;

    public Obfuscator(String key){
        this.key = key;
    }

    /**
     * For each position, a key character's code modulo the key length picks another key character,
     * and that character's code modulo length gives the byte, so the result depends on both key
     * and length. An empty key makes the modulo divide by zero.
     */
    private byte[] deriveKeyBytes(int length) {
        byte[] derivedBytes = new byte[length];

        for (int i = 0; i < length; i++) {
            byte byteFromKeyString = (byte) key.charAt(i % key.length());
            int derivedByteIndex = byteFromKeyString % key.length();
            char derivedChar = key.charAt(derivedByteIndex);

            derivedBytes[i] = (byte) (derivedChar % length);
        }

        return derivedBytes;
    }

    public byte[] bytesByObfuscatingString(String string) {
        byte[] obfuscatedBytes = new byte[string.length()];

        byte[] derivedBytes = deriveKeyBytes(string.length());
        for (int i = 0; i < string.length(); i++) {
            byte charByte = (byte) string.charAt(i);
            byte derivedByte = derivedBytes[i % string.length()];

            char obfuscatedChar = (char) (charByte ^ derivedByte);
            obfuscatedBytes[i] = (byte) obfuscatedChar;
        }

        return obfuscatedBytes;
    }

    /**
     * XOR is its own inverse, so applying the same derived bytes undoes the earlier XOR.
     */
    public String reveal(byte[] obfuscatedBytes) {
        byte[] derivedBytes = deriveKeyBytes(obfuscatedBytes.length);

        String revealedKey = "";
        for (int i = 0; i < obfuscatedBytes.length; i++) {
            byte obfuscatedCharByte = obfuscatedBytes[i];
            byte derivedByte = derivedBytes[i % obfuscatedBytes.length];
            revealedKey += (char) (obfuscatedCharByte ^ derivedByte);
        }

        return revealedKey;
    }
}
