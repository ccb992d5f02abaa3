/*
 * Lists the relative paths of the service endpoints as format templates whose %s and %f are filled
 * by String.format, e.g. store_dispatch_to with 40.5 and -73.25 gives
 * /store/dispatchingto?latitude=40.500000&longitude=-73.250000 in a dot-decimal locale.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class NomNomAPI {
    public enum NomNomEndpoint {
        baskets_crosssell_v4("/process-basket?clientid=%s"),
        baskets_crosssell("/basket/%s/crosssell"),
        baskets("/basket/%s"),
        messages("/messages"),
        promotions("/promotions"),
        fraud_avs("/fraud/avs"),
        fraud_stores("/fraud/stores"),
        beta("/beta/auth"),
        killswitch("/killswitch"),
        migration_email("/migration?email=%s"),
        migration("/migration"),
        store_dispatch_to("/store/dispatchingto?latitude=%f&longitude=%f"),
        kount_token("/kount/token");

        private final String value;
        NomNomEndpoint(final String value){ this.value = value; }
        public String getValue() { return this.value; }
    }

    /**
     * Holds every endpoint constant in declaration order; the reference is final but the list
     * itself can still be changed.
     */
    public final static ArrayList<NomNomAPI.NomNomEndpoint> RetryEndpoints = new ArrayList<NomNomEndpoint> (Arrays.asList(NomNomEndpoint.values()));
}
