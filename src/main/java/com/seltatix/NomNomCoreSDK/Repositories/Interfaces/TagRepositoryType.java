package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Models.User;

import java.util.Map;

/**
 * NomNom SDK repository interface
 */
public interface TagRepositoryType extends NomNomRepositoryType {
    /**
     * Method to fetch the tags of the provided user
     *
     * @param user to retrieve tags of
     * @return tag information
     * @throws Exception exception thrown from server
     */
    Map<String, Integer> fetchTags(User user) throws Exception;

    /**
     * Method to return a dictionary of tags for providing user
     *
     * @param tag        tag to change
     * @param rating     rating of tag
     * @param weighting  weight for tag
     * @param user       User being operated upon
     * @return tag information
     * @throws Exception if error occurs
     */
    Map<String, Integer> submitTags(String tag, int rating, int weighting, User user) throws Exception;
}
