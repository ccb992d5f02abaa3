/*
 * Fetches program-wide meta data and version notes from Punchh and maps each JSON response to its
 * model with Gson.
 */
package com.seltatix.PunchhSDK.Services;

import android.os.Build;

import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;
import com.seltatix.PunchhSDK.Models.PunchhProgramMeta;
import com.seltatix.PunchhSDK.Models.PunchhVersionNotes;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;

public class PunchhMetaDataService {

    //Get meta data
    public static PunchhProgramMeta getProgramMetaData() throws Exception {
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.meta
        );

        return GsonHandler.sharedInstance().fromJson(response, PunchhProgramMeta.class);
    }

    /**
     * Sends fcmRegId and the device model as trailing values with no body or token. fcmRegId must
     * be non-null because replaceAll is called on it. For example, the model "Pixel 7" is sent as
     * "Pixel7".
     */
    public static PunchhVersionNotes getVersionNotes(String fcmRegId) throws Exception {

        // Spaces are stripped from the path values before they go into the URL
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.version, null, null,
                fcmRegId.replaceAll(" ", ""), Build.MODEL.replaceAll(" ", "")
        );

        return GsonHandler.sharedInstance().fromJson(response, PunchhVersionNotes.class);

    }
}
