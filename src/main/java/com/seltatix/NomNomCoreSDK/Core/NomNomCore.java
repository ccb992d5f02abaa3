/*
 * Holds the process-wide Android context and geocoder API key and sets up the default Realm
 * database. initialize must run first: it stores both values in static fields, which
 * exportRealmFile and UserLocation read, and then configures Realm.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import timber.log.Timber;

public class NomNomCore {

    /**
     * Realm schema version used by both configurations; getNomNomCoreVersion returns it.
     */
    private static int schemaVersion = 49;
    public static Context context;
    public static String geocoderAPIKey = "";

    private static void initRealm() {
        try {
            Realm.init(context);
            RealmConfiguration config = new RealmConfiguration.Builder().schemaVersion(schemaVersion).migration(new RealmMigrationHandler()).build();
            Realm.setDefaultConfiguration(config);
            // Opening and closing an instance forces any migration to run now, so a failure is
            // caught here instead of on first use.
            Realm.getInstance(config).close();
        } catch (Exception e) {
            Timber.e(e);
            // Fallback when migration fails: the database file is deleted and recreated empty
            // rather than migrated.
            RealmConfiguration config = new RealmConfiguration.Builder().schemaVersion(schemaVersion).deleteRealmIfMigrationNeeded().build();
            Realm.setDefaultConfiguration(config);
            Realm.getInstance(config).close();
        }
    }

    public File exportRealmFile() {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        // Any earlier export is removed first, so writeCopyTo writes a fresh file into the
        // external cache directory.
        File exportFile = new File(NomNomCore.context.getExternalCacheDir(), "export.realm");
        exportFile.delete();
        try {
            realm.writeCopyTo(exportFile);
        } finally {
            realm.close();
        }
        return exportFile;
    }

    public static void initialize(Context context, String geocoderAPIKey) throws Exception {
        NomNomCore.context = context;
        NomNomCore.geocoderAPIKey = geocoderAPIKey;
        initRealm();
    }

    public static int getNomNomCoreVersion() {
        return schemaVersion;
    }

}
