/*
 * Singleton that forwards tag reads and submissions for a user to a tag repository and returns the
 * repository's map of tag keys to counts. configure sets the instance once, and later calls only
 * log an error. sharedInstance returns null until the first call.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.TagRepositoryType;

import java.util.Map;

import timber.log.Timber;

public class TagService implements NomNomServiceType {

    private static TagService instance;
    private TagRepositoryType repository;

    private TagService(TagRepositoryType repository) {
        this.repository = repository;
    }

    public static void configure(TagRepositoryType repository) throws Exception {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }
        instance = new TagService(repository);
    }

    public static TagService sharedInstance() {
        return instance;
    }

    public Map<String, Integer> fetchTags(User user) throws Exception {
        return repository.fetchTags(user);
    }

    public Map<String, Integer> submitTags(String key, int maxCount, int addCount, User user) throws Exception {
        return repository.submitTags(key, maxCount, addCount, user);
    }
}
