package util;

import utils.StringUtils;

/**
 * Turns the stored (encrypted) "apiUrl" preference into a Retrofit base URL.
 */
public class UrlUtils {

    public static String formatUrl(String storedApiUrl) {
        String url = StringUtils.decrypt(storedApiUrl);
        return url.endsWith("/") ? url : url + "/";
    }
}
