/*
 * Registers a JCA provider under the platform keystore's name, so code that asks for
 * "AndroidKeyStore" key stores and AES key generators runs on the JVM. Generator takes the alias
 * and size from a KeyGenParameterSpec, fills a key with random bytes and puts it in the static
 * KEYS map. Store answers lookups, listing and deletion from that same map, so a key made by one
 * instance is seen by every other. Keys live only in memory and stay for the life of the JVM
 * unless deleted, so aliases carry over between tests that share it. install has to run before the
 * first getInstance call that names this provider.
 */
package com.evdelia.mobiquityconsumer;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's Android keystore, which Robolectric doesn't have: a security provider
 * named "AndroidKeyStore" that makes AES keys under the aliases that a KeyGenParameterSpec names
 * and keeps them in memory, as the app's encrypted preferences (AppSharedPreference) ask.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Static and shared by Generator and Store. As a ConcurrentHashMap it rejects null keys, so a
     * null alias makes put, get and remove throw NullPointerException.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        // Callers select the provider by this exact name, and install looks it up by the same
        // string.
        super("AndroidKeyStore", "1.0", "Android keystore stand-in");
        // JCA creates the service classes by reflection from these names, so the nested classes
        // must stay public with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs the provider once in this JVM. */
    public static synchronized void install() {
        // The name check keeps repeated calls, one from each test's setup, from adding a second
        // provider.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Kept when the spec's size is 0 or less; a spec of 128 bits gives a 16-byte key instead.
         */
        private int bits = 256;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            if (spec.getKeySize() > 0) bits = spec.getKeySize();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Bits to bytes: 256 bits give a 32-byte key.
            byte[] bytes = new byte[bits / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A second key for the same alias replaces the first.
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Empty, so KeyStore.load(null) succeeds; there is nothing to read or write.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        /**
         * Entries are only secret keys, so every certificate query answers null or false.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    }
}
