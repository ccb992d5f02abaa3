/*
 * Parses one menu product JSON object, including its image groups, label images, metadata and
 * unavailable handoff modes. toProduct turns the result into the core Product and prefixes image
 * file names with a base URL. Optional text fields stay null when missing or JSON null. Every
 * collection is initialised to empty before parsing, so toProduct can use them without null
 * checks.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class OloProduct {
  public long productId;
  public long chainProductId;
  public String name;
  public String description;
  public double cost;
  public String baseCalories;
  public String maxCalories;
  public String caloriesSeparator;
  public String displayId;
  public int startHour;
  public int endHour;
  public String imageFilename;
  /**
   * Maps image group name to file name; if a group name repeats, the last entry wins.
   */
  public Map<String, String> imageFiles;
  /**
   * Maps label code to a map of image group name to image URL.
   */
  public Map<String, Map<String,String>> labelImageFiles;
  public List<OloMetaData> metaDataList;
  public List<String> unavailableHandoffModes;

  public OloProduct(JSONObject object) throws JSONException {
    productId = object.getLong("id");
    chainProductId = object.getLong("chainproductid");
    name = object.getString("name");
    if (!object.isNull("description")) {
      description = object.getString("description");
    }
    cost = object.getDouble("cost");
    if (!object.isNull("basecalories")) {
      // Calories are kept as strings, not parsed to numbers.
      baseCalories = object.getString("basecalories");
    }
    if (!object.isNull("maxcalories")) {
      maxCalories = object.getString("maxcalories");
    }

    if (!object.isNull("caloriesseparator")) {
      caloriesSeparator = object.getString("caloriesseparator");
    }

    displayId = object.getString("displayid");
    startHour = object.getInt("starthour");
    endHour = object.getInt("endhour");
    imageFilename = object.getString("imagefilename");
    imageFiles = new HashMap<>();
    if (!object.isNull("images")) {
      JSONArray imageFilesJSON = object.getJSONArray("images");
      for (int i = 0; i < imageFilesJSON.length(); i++) {
        JSONObject imageFilesObjectJSON = imageFilesJSON.getJSONObject(i);
        String groupName = imageFilesObjectJSON.getString("groupname");
        String imageFileName = imageFilesObjectJSON.getString("filename");
        imageFiles.put(groupName, imageFileName);
      }
    }

    labelImageFiles = new HashMap<>();
    if (!object.isNull("menuitemlabels")) {
      JSONArray labels = object.getJSONArray("menuitemlabels");
      for(int i=0; i<labels.length(); i++) {
        JSONObject label = labels.getJSONObject(i);
        Map<String, String> labelMap = new HashMap<>();
        if (!label.isNull("images")) {
          JSONArray images = label.getJSONArray("images");
          for (int j = 0; j < images.length(); j++) {
            JSONObject image = images.getJSONObject(j);
            String groupName = image.getString("groupname");
            String imageUrl = image.getString("url");
            labelMap.put(groupName, imageUrl);
          }
          // The put sits inside the images check, so a label whose images are null is left out
          // entirely; a repeated code replaces the earlier map.
          labelImageFiles.put(label.getString("code"), labelMap);
        }
      }
    }

    metaDataList = new ArrayList<>();
    if (!object.isNull("metadata")) {
      JSONArray metaDataJSONArray = object.getJSONArray("metadata");
      for (int i = 0; i < metaDataJSONArray.length(); i++) {
        JSONObject metaDataJSON = metaDataJSONArray.getJSONObject(i);
        OloMetaData oloMetaData = new OloMetaData(metaDataJSON);
        metaDataList.add(oloMetaData);
      }
    }
    unavailableHandoffModes = new ArrayList<>();
    if (!object.isNull("unavailablehandoffmodes")) {
      JSONArray handOffModesArray = object.getJSONArray("unavailablehandoffmodes");
      for (int i = 0; i < handOffModesArray.length(); ++i) {
        unavailableHandoffModes.add(handOffModesArray.getString(i));
      }
    }
  }

  /**
   * featured is always false, and caloriesSeparator and displayId stay only on this object.
   * imageUrl is plain concatenation: a baseUrl of "img/" and a file "a.png" give "img/a.png". Any
   * separator therefore has to be part of baseUrl.
   */
  public Product toProduct(String baseUrl) {
    Product product = new Product();
    product.setFullName(name);
    product.productId = productId;
    product.chainProductId = chainProductId;
    product.description = description;
    product.cost = cost;
    product.baseCalories = baseCalories;
    product.maxCalories = maxCalories;
    product.startHour = startHour;
    product.endHour = endHour;
    product.featured = false;

    product.imagesHash = new HashMap<>();
    product.copyImagesHashWithBaseURL(baseUrl, imageFiles);

    product.menuLabelsHash = new HashMap<>();
    product.copyMenuLabels(labelImageFiles);

    product.imageUrl = baseUrl + imageFilename;
    // metaDataList is never null, so toList emits one list and first() returns an empty list when
    // there is no metadata.
    product.metaDataList = Observable.from(metaDataList)
        .map(OloMetaData::toProductMetaData)
        .toList()
        .toBlocking()
        .first();

    // Assigns the same list object rather than a copy, so later changes through the Product also
    // show here.
    product.unavailableHandoffModes = unavailableHandoffModes;
    return product;
  }
}
