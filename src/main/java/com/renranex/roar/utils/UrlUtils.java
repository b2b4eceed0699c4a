/*
 * Builds, splits and edits URL query strings. buildUrl appends key=value pairs to a URL; getHost
 * keeps the part before '?', and getParams parses the query into an insertion-ordered map of raw
 * values. removeParam and removeParams run these in turn to rebuild a URL without the given keys,
 * keeping the remaining pairs in their original order.
 */
package com.renranex.roar.utils;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UrlUtils {
    /**
     * 在Url 后添加请求参数
     *
     * @param params 为 {@link Map} [K, V] 形式，可为null，Value 可为数字或字符串；
     * @return 返回url
     */
    public static String buildUrl(String url, Map<String, Object> params) {

        // A null or empty map returns url unchanged.
        if (null != params && params.size() != 0) {

            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (String key : params.keySet()) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append("&");
                }
                String value = "";
                try {
                    // These three keys are added as given; all other values are URL-encoded as
                    // UTF-8, so "c d" becomes "c+d" and a null value becomes "null". Keys are
                    // never encoded.
                    if ("geetest_seccode".equals(key) || "geetest_challenge".equals(key) || "geetest_validate".equals(key)) {
                        value = String.valueOf(params.get(key));
                    } else {
                        value = URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    }
                } catch (Exception e) {
                }
                // If encoding throws, the pair is still added as "key=".
                sb.append(String.format("%s=%s", key, value));
            }
            StringBuilder urlStr = new StringBuilder(url);
            if (sb.length() > 0) {
                // Joins with '&' when the URL already has a query: "a/b?x=1" with y "c d" gives
                // "a/b?x=1&y=c+d".
                urlStr.append(urlStr.indexOf("?") != -1 ? "&" : "?");
                urlStr.append(sb.toString());
            }
            url  =  urlStr.toString();
        }
        return url;
    }

    public static String getFileName(String url) {
        return FileUtils.getFileName(url);
    }

    public static String getHost(String url) {
        if (!StringUtils2.isEmpty(url)) {
            int pos = url.indexOf('?');
            // pos > 0 keeps a string that starts with '?' whole.
            if (pos > 0 && pos <= url.length()) {
                url = url.substring(0, pos);
            }
        }
        return url;
    }


    public static Map<String, Object> getParams(String url) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (!StringUtils2.isEmpty(url)) {
            int pos = url.indexOf('?');
            if (pos != -1) {
                String params = url.substring(pos + 1);
                String[] arrays = params.split("&");
                for (String array : arrays) {
                    // The limit of 2 keeps any '=' inside a value; a pair without '=' maps to "".
                    // A repeated key keeps its first position but takes the last value.
                    String[] kv = array.split("=", 2);
                    result.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
        }
        return result;
    }

    public static String getValueByName(String url,String name) {
        // Without '?' the index is -1 + 1 = 0, so the whole URL is scanned; the first matching raw
        // value is returned, or "" if none matches.
        String old = url.substring(url.indexOf("?") + 1);
        String[] list = old.split("&");
        String userId = "";
        for (String li : list) {
           if (li.startsWith(name + "=")){
               userId = li.substring(name.length() + 1);
               break;
           }
        }
        return userId;
    }

    public static String removeParam(String url, String paramName) {
        String host = getHost(url);
        Map<String, Object> params = getParams(url);
        params.remove(paramName);
        return buildUrl(host, params);
    }

    public static String removeParams(String url, Set<String> paramNames) {
        String host = getHost(url);
        Map<String, Object> params = getParams(url);
        for (String name : paramNames) {
            params.remove(name);
        }
        return buildUrl(host, params);
    }
}
