package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Models.OloBasket;
import com.seltatix.olosdk.Models.OloBasketCustomField;
import com.seltatix.olosdk.Models.OloDeliveryStatus;
import com.seltatix.olosdk.Models.OloOrderStatus;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloOrderService {
    private static OloService service = OloService.sharedInstance();

    /**
     * Only the first entry of "deliveries" is used and the rest are ignored. An empty array or a
     * missing key throws JSONException rather than returning null.
     */
    private static OloDeliveryStatus parseDeliveryStatus(JSONObject jsonStatus) throws JSONException {
        JSONArray deliveries = jsonStatus.getJSONArray("deliveries");
        JSONObject status = deliveries.getJSONObject(0);
        return new OloDeliveryStatus(status);
    }

    // Cancel an order
    public static OloOrderStatus cancelOrder(String authToken) throws Exception {
        // The body is an empty string because the token in the path is the only input. The
        // response is parsed as an order status, not a basket.
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.order_cancel, "", authToken);
        return new OloOrderStatus(response);
    }

    // Edit an order
    public static OloBasket editOrder(String authToken) throws Exception {
        // This sends the same empty-body POST as cancel, but the response is read as a basket.
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.order_edit, "", authToken);
        return new OloBasket(response);
    }

    // Get Delivery Status by Order
    public static OloDeliveryStatus getDeliveryStatus(String orderId, String authToken) throws IOException, JSONException, NomNomException {
        // The authenticated variant passes the token after the order id, so the order of the path
        // parameters matters.
        JSONObject jsonStatus = service.sendGet(OloUtils.OloEndpoint.order_delivery_status, orderId, authToken);
        return parseDeliveryStatus(jsonStatus);
    }

    // Get Delivery Status by Order (guest user)
    public static OloDeliveryStatus getGuestDeliveryStatus(String orderId) throws IOException, JSONException, NomNomException {
        JSONObject jsonStatus = service.sendGet(OloUtils.OloEndpoint.order_delivery_status_guest, orderId);
        return parseDeliveryStatus(jsonStatus);
    }

    // Get order status by order id (NOT order reference)
    public static OloOrderStatus getOrderStatusById(String orderId) throws IOException, JSONException, NomNomException {
        JSONObject jsonStatus = service.sendGet(OloUtils.OloEndpoint.order_status_byid, orderId);
        return new OloOrderStatus(jsonStatus);
    }

    // Get order status by order reference
    public static OloOrderStatus getOrderStatusByRef(String ref) throws IOException, JSONException, NomNomException {
        JSONObject jsonStatus = service.sendGet(OloUtils.OloEndpoint.order_status_byref, ref);
        return new OloOrderStatus(jsonStatus);
    }

    /**
     * A null handoff mode leaves "handoffmode" out of the body, because org.json's put with a null
     * value removes the key.
     */
    public static OloOrderStatus manualFireOrder(String orderIdentifier, String optionalHandoffMode, List<OloBasketCustomField> customFieldValues) throws Exception {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("handoffmode", optionalHandoffMode);
        // A null list omits "customfieldvalues", while an empty list sends an empty array. The
        // server may treat these differently.
        if(customFieldValues!=null) {
            JSONArray customValues = new JSONArray();
            for (OloBasketCustomField field : customFieldValues) {
                customValues.put(field.toJSON());
            }
            jsonPost.put("customfieldvalues", customValues);
        }
        // This uses the timeout overload with manualFireTimeout, read at call time, so changes to
        // that field affect later calls.
        JSONObject jsonResponse = service.sendPost(OloService.manualFireTimeout, OloUtils.OloEndpoint.order_manual_fire, jsonPost.toString(), orderIdentifier);
        // A missing "success" key throws JSONException. An explicit false becomes an OloException
        // carrying the server's message and code 0.
        if (jsonResponse.getBoolean("success") == false)
            throw new OloException(jsonResponse.getString("message"), 0);
        // On success the status is nested under "order", not at the top level.
        return new OloOrderStatus(jsonResponse.getJSONObject("order"));
    }

    /**
     * Updates the order's adjustments with a new subtotal.
     *
     * @param subtotal The subtotal amount.
     * @param orderId  The order identifier.
     * @return Returns the new subtotal as a double.
     * @throws IOException      Thrown when there is an issue with network communication or data processing.
     * @throws JSONException    Thrown when there is an issue parsing or manipulating JSON data.
     * @throws NomNomException  Thrown when there is an error related to the NomNom API or data.
     */
    public static double setOrderAdjustments(double subtotal, String orderId) throws IOException, JSONException, NomNomException {

        JSONObject jsonBody = new JSONObject();
        // org.json rejects NaN or infinite values here with JSONException, before any request is
        // sent.
        jsonBody.put("newsubtotal", subtotal);

        JSONObject jsonResponse = service.sendPost(OloUtils.OloEndpoint.order_set_adjustments, jsonBody.toString(), orderId);
        // The server's "newsubtotal" is returned, which is not necessarily the value that was
        // sent.
        return jsonResponse.getDouble("newsubtotal");
    }
}
